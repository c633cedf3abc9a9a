/*
 * Ad listener that hides the adAtExit container of the held ExitNewActivity when the native ad
 * fails to load; a null container is skipped.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ExitNewActivity$6 extends AdListener {
    public final ExitNewActivity activity;

    public ExitNewActivity$6(ExitNewActivity exitNewActivity) {
        activity = exitNewActivity;
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if(activity.adAtExit !=null) {
            activity.adAtExit.setVisibility(View.GONE);
        }
    }
}
