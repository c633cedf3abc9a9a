/*
 * Click handler for the color tab: it restyles the three tab icons and labels so that only the
 * color tab is marked, then opens a color picker whose result LandscapeTextActivity$2$1 applies.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

public class LandscapeTextActivity$2 implements View.OnClickListener {

    public final  LandscapeTextActivity activity;

    public LandscapeTextActivity$2( LandscapeTextActivity activity) {
        this.activity = activity;
    }

    // Highlights the color tab and opens the color picker.
    @Override
    public void onClick(View view) {
        // Hides sdFtCard, which LandscapeTextActivity$3 makes visible again when the font tab is
        // chosen.
        this.activity.sdFtCard.setVisibility(View.GONE);
        this.activity.fontView.setImageResource(2131231093);
        this.activity.fontString.setTextColor(Color.parseColor("#DCDCDC"));
        this.activity.shadowView.setImageResource(2131231426);
        this.activity.shadowString.setTextColor(Color.parseColor("#DCDCDC"));
        this.activity.colorView.setImageResource(2131230808);
        // The picker below starts at currentColor, the last accepted value.
        this.activity.colorString.setTextColor(Color.parseColor("#FFFFFF"));
        (new AmbilWarnaDialog(this.activity, this.activity.currentColor, true, new LandscapeTextActivity$2$1(this))).show();
    }
}
