/*
 * Click handler for the fourth typeface label: it applies type_4 to enteredText, saves the
 * selection in the activity, and leaves type_four as the only highlighted label among thirteen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.graphics.Color;
import android.view.View;

public class LandscapeTextActivity$7 implements View.OnClickListener {

    public final  LandscapeTextActivity activity;

    public LandscapeTextActivity$7( LandscapeTextActivity activity) {
        this.activity = activity;
    }

    // Applies the fourth typeface and highlights its label.
    @Override
    public void onClick(View view) {
        this.activity.enteredText.setTypeface(this.activity.type_4);
        // selectedType holds the Typeface and slectTypess holds 4; both are written here so that
        // they describe the same selection.
        this.activity.selectedType = this.activity.type_4;
        this.activity.slectTypess = 4;
        // Resets all thirteen labels on each click instead of tracking the previous pick; for
        // example, if type_three was blue from the last choice, it becomes black while type_four
        // turns #0AA3E4.
        this.activity.type_one.setTextColor(Color.parseColor("#000000"));
        this.activity.type_two.setTextColor(Color.parseColor("#000000"));
        this.activity.type_three.setTextColor(Color.parseColor("#000000"));
        this.activity.type_four.setTextColor(Color.parseColor("#0AA3E4"));
        this.activity.type_five.setTextColor(Color.parseColor("#000000"));
        this.activity.type_six.setTextColor(Color.parseColor("#000000"));
        this.activity.type_seven.setTextColor(Color.parseColor("#000000"));
        this.activity.type_eight.setTextColor(Color.parseColor("#000000"));
        this.activity.type_nine.setTextColor(Color.parseColor("#000000"));
        this.activity.type_ten.setTextColor(Color.parseColor("#000000"));
        this.activity.type_eleven.setTextColor(Color.parseColor("#000000"));
        this.activity.type_twelve.setTextColor(Color.parseColor("#000000"));
        this.activity.type_thirteen.setTextColor(Color.parseColor("#000000"));
    }
}
