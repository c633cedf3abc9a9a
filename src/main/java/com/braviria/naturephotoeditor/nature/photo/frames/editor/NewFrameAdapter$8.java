/*
 * Ad listener that hides a row's ad container when the ad fails to load, so the empty slot takes
 * no space. Other callbacks keep the AdListener defaults.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NewFrameAdapter$8 extends AdListener {
    public final View view;

    public NewFrameAdapter$8(NewFrameAdapter adapter, View view) {
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ((FrameLayout) this.view.findViewById(2131361865)).setVisibility(View.GONE);
    }
}
