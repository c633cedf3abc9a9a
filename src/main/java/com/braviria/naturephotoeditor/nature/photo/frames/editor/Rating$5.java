/*
 * Click handler for the fifth star. It stores a count of 5 and tints all five stars with the same
 * color resource under multiply blending, so none keeps the other color.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

public class Rating$5 implements View.OnClickListener {

    public final Rating rating;

    public Rating$5(final Rating rating) {
        this.rating = rating;
    }

    public void onClick(final View view) {
        this.rating.ratingCnt = 5;
        this.rating.star_one.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_two.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_three.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_four.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_five.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        // Like four stars, a full rating goes to the store page through gotoConsole, which then
        // closes the prompt.
        this.rating.gotoConsole();
    }
}
