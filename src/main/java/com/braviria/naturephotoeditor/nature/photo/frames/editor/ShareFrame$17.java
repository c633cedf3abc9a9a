/*
 * Click handler for the fifth star. Every star gets the selected tint, then the user is sent on to
 * the store listing through gotoConsole, the same as with four stars.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class ShareFrame$17 implements View.OnClickListener {
    public final ShareFrame activity;
    public final ImageView fifthView;
    public final ImageView firstView;
    public final ImageView fourthView;
    public final ImageView secondView;
    public final ImageView thirdView;

    /**
     * The five views are the dialog's stars, passed in order by ratingDialogsave.
     */
    public ShareFrame$17(ShareFrame shareFrame, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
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
        this.fourthView.setColorFilter(ContextCompat.getColor(this.activity, R.color.star_select), PorterDuff.Mode.MULTIPLY);
        // No star is left unselected here, so this tap overwrites whatever tints an earlier tap
        // set.
        this.fifthView.setColorFilter(ContextCompat.getColor(this.activity, R.color.star_select), PorterDuff.Mode.MULTIPLY);
        this.activity.gotoConsole();
    }
}
