/*
 * Click handler for the first star of the Rating activity it holds. It stores a count of 1, tints
 * star one with one color resource and stars two to five with another, and then goes to
 * giveFeedback.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

public class Rating$1 implements View.OnClickListener {

    public final Rating rating;

    public Rating$1(final Rating rating) {
        this.rating = rating;
    }

    public void onClick(final View view) {
        this.rating.ratingCnt = 1;
        // Multiply blending scales each star pixel by the color, so the drawable keeps its shape
        // and only its tint changes.
        this.rating.star_one.setColorFilter(ContextCompat.getColor(this.rating, 2131099974), PorterDuff.Mode.MULTIPLY);
        this.rating.star_two.setColorFilter(ContextCompat.getColor(this.rating, 2131099997), PorterDuff.Mode.MULTIPLY);
        this.rating.star_three.setColorFilter(ContextCompat.getColor(this.rating, 2131099997), PorterDuff.Mode.MULTIPLY);
        this.rating.star_four.setColorFilter(ContextCompat.getColor(this.rating, 2131099997), PorterDuff.Mode.MULTIPLY);
        this.rating.star_five.setColorFilter(ContextCompat.getColor(this.rating, 2131099997), PorterDuff.Mode.MULTIPLY);
        // giveFeedback marks the app as rated, tries to open an email draft and then finishes the
        // activity.
        this.rating.giveFeedback();
    }
}
