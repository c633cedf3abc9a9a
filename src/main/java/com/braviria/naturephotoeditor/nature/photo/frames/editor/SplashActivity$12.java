/*
 * Countdown that fills the splash progress bar on each tick and, when it ends, swaps the bar for a
 * bouncing start button. The scale passed to the constructor is used only in the progress
 * arithmetic.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class SplashActivity$12 extends CountDownTimer {
    public final SplashActivity activity;
    public final long scale;

    public SplashActivity$12(SplashActivity this$0, long millisInFuture, long countDownInterval, long scale) {
        super(millisInFuture, countDownInterval);
        this.activity = this$0;
        this.scale = scale;
    }
    @Override
    public void onFinish() {
        // INVISIBLE hides the bar but keeps its layout space, so the start button appears without
        // the layout shifting.
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.start_but.setVisibility(View.VISIBLE);
        Animation mBounceAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bounce_new);
        mBounceAnimation.setInterpolator(new MyBounceInterpolator(0.2d, 20.0d));
        this.activity.start_but.startAnimation(mBounceAnimation);
        // The click handler is attached only here, so taps before the countdown ends cannot reach
        // isDataReady through this button.
        this.activity.start_but.setOnClickListener(new SplashActivity$12$1(this));
    }

    @Override
    public void onTick(long millisUnitFinished) {
        String text = String.valueOf(((11 * (100 * this.scale)) - millisUnitFinished) / 110);
        // Progress is computed as (1100 × scale − msLeft) / 110 with integer division. For
        // example, scale 5 with 3000 ms left gives (5500 − 3000) / 110 = 22.
        this.activity.progressBar.setProgress((int) ((11 * (scale * 100)) - millisUnitFinished) / 110);
    }
}
