/*
 * Click handler that saves the composed frame as an image and, only when saving succeeds, opens
 * ShareFrame with the saved image and closes this screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.view.View;

public class PhotoMix$2 implements View.OnClickListener {
    public final PhotoMix activity;

    public PhotoMix$2(PhotoMix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reoveStickerBorders();
        this.activity.frame.buildDrawingCache();
        if (this.activity.saveImageToSDCard(this.activity.frame.getDrawingCache())) {
            this.activity.startActivity((new Intent(this.activity, ShareFrame.class)).putExtra("fromScreen", "Occasion").putExtra("SAVED_IMG", this.activity.savedImage));
            this.activity.finish();
        }
        // Runs whether saving succeeded or not, so the drawing cache is turned off on both paths.
        this.activity.frame.setDrawingCacheEnabled(false);
    }
}
