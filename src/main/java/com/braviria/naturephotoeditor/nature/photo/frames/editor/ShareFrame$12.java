package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a load failure the container is hidden. A missing container is tolerated.
 */
public class ShareFrame$12 extends AdListener {
    public final ShareFrame activity;

    public ShareFrame$12(ShareFrame shareFrame) {
        this.activity = shareFrame;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (this.activity.adAtShare != null) {
            this.activity.adAtShare.setVisibility(View.GONE);
        }
    }
}
