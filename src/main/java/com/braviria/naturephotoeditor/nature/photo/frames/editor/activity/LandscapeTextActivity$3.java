/*
 * Click handler for the font tab: it reveals the font panel and marks the font tab as selected
 * while dimming the shadow and color tabs.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.graphics.Color;
import android.view.View;

public class LandscapeTextActivity$3 implements View.OnClickListener {

    public final  LandscapeTextActivity activity;

    public LandscapeTextActivity$3( LandscapeTextActivity activity) {
        this.activity = activity;
    }

    // Highlights the font tab and shows the font list.
    @Override
    public void onClick(View view) {
        // Undoes the sdFtCard hiding done by the color tab, and hides shadowText so that only the
        // font list shows.
        this.activity.sdFtCard.setVisibility(View.VISIBLE);
        this.activity.horizontalScrollView.setVisibility(View.VISIBLE);
        this.activity.shadowText.setVisibility(View.GONE);
        this.activity.fontView.setImageResource(2131230809);
        // White marks the active tab, and #DCDCDC marks the inactive ones, the same scheme the
        // color tab handler uses.
        this.activity.fontString.setTextColor(Color.parseColor("#FFFFFF"));
        this.activity.shadowView.setImageResource(2131231426);
        this.activity.shadowString.setTextColor(Color.parseColor("#DCDCDC"));
        this.activity.colorView.setImageResource(2131230999);
        this.activity.colorString.setTextColor(Color.parseColor("#DCDCDC"));
    }
}
