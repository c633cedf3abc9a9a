/*
 * Click handler that, for landscape, starts PhotoMixLand with the chosen foreground and
 * background. For any other orientation it shows the editing menu, frame and save button in place
 * of the empty and mixing views.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.view.View;

public class PhotoMix$4 implements View.OnClickListener {
    public final PhotoMix activity;

    public PhotoMix$4(PhotoMix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.chosenOrient.equals("landscape")) {
            Intent intent = new Intent(this.activity, PhotoMixLand.class);
            // Null selections are left out, so PhotoMixLand receives only the extras that were
            // picked.
            if (this.activity.forSel != null) {
                intent.putExtra("foreB", this.activity.forSel);
            }
            if (this.activity.backSel != null) {
                intent.putExtra("backB", this.activity.backSel);
            }
            this.activity.startActivity(intent);
            return;
        }
        this.activity.menu.setVisibility(View.VISIBLE);
        this.activity.frame.setVisibility(View.VISIBLE);
        this.activity.go_to_save.setVisibility(View.VISIBLE);
        this.activity.emptyImg.setVisibility(View.GONE);
        this.activity.mixing.setVisibility(View.GONE);
    }
}
