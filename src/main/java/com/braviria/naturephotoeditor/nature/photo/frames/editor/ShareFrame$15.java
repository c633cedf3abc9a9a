/*
 * Click handler for the third star. Stars one to three are tinted as selected and four and five as
 * unselected, then the rating goes to giveFeedback, the same path as one and two stars.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class ShareFrame$15 implements View.OnClickListener {
    public final ShareFrame activity;
    public final ImageView fifthView;
    public final ImageView firstView;
    public final ImageView fourthView;
    public final ImageView secondView;
    public final ImageView thirdView;

    /**
     * The views come from ratingDialogsave, which builds one handler per star, each holding the
     * same five views.
     */
    public ShareFrame$15(ShareFrame shareFrame, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.activity = shareFrame;
        this.firstView = imageView;
        this.secondView = imageView2;
        this.thirdView = imageView3;
        this.fourthView = imageView4;
        this.fifthView = imageView5;
    }

    @Override
    public void onClick(View v) {
        this.firstView.setColorFilter(ContextCompat.getColor(this.activity, R.color.star_select), PorterDuff.Mode.MULTIPLY);
        this.secondView.setColorFilter(ContextCompat.getColor(this.activity, R.color.star_select), PorterDuff.Mode.MULTIPLY);
        this.thirdView.setColorFilter(ContextCompat.getColor(this.activity, R.color.star_select), PorterDuff.Mode.MULTIPLY);
        ImageView imageView = this.fourthView;
        ShareFrame shareFrame = this.activity;
        // The unselected color id is read once and reused for the two remaining stars.
        int i = R.color.star_unselect;
        imageView.setColorFilter(ContextCompat.getColor(shareFrame, i), PorterDuff.Mode.MULTIPLY);
        this.fifthView.setColorFilter(ContextCompat.getColor(this.activity, i), PorterDuff.Mode.MULTIPLY);
        // Three stars is the highest rating that leads to the feedback email rather than to the
        // store page.
        this.activity.giveFeedback();
    }
}
