/*
 * Click handler for the fourth star. It stores a count of 4, tints stars one to four with the
 * first color resource and star five with the second, then calls gotoConsole instead of
 * giveFeedback.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

public class Rating$4 implements View.OnClickListener {

    public final Rating rating;

    public Rating$4(final Rating rating) {
        this.rating = rating;
    }

    public void onClick(final View view) {
        this.rating.ratingCnt = 4;
        this.rating.star_one.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_two.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_three.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_four.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_five.setColorFilter(ContextCompat.getColor(this.rating, 2131099997), PorterDuff.Mode.MULTIPLY);
        // gotoConsole records the rating through AppHelper, opens the store page and finishes this
        // activity.
        this.rating.gotoConsole();
    }
}
