/*
 * Click handler that calls the held Rating's onBackPressed, so a tap acts like the back button.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class Rating$6 implements View.OnClickListener {

    public final Rating rating;

    public Rating$6(final Rating rating) {
        this.rating = rating;
    }

    public void onClick(final View view) {
        this.rating.onBackPressed();
    }
}
