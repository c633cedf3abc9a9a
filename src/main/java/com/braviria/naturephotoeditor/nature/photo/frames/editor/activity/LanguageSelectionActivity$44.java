package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class LanguageSelectionActivity$44 extends AdListener {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$44(LanguageSelectionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Hides the ad container on a failed load, so no empty gap is left.
        // Nothing happens while the field is null.
        if (this.activity.native_ad_language_selection != null) {
            this.activity.native_ad_language_selection.setVisibility(View.GONE);
        }
    }
}
