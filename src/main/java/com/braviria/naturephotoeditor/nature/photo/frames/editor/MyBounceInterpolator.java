/*
 * Easing curve that overshoots and then settles at 1 with a damped cosine wobble.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    public double decay = 1.0;

    public double frequency = 10.0;

    public MyBounceInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // f(t) = 1 − e^(−t/decay)·cos(frequency·t); f(0) = 0, and with decay 1 and frequency 10,
        // f(1) ≈ 1 + 0.368·0.839 ≈ 1.31.
        return (float)(-1.0D * Math.pow(Math.E, -time / this.decay) * Math.cos(this.frequency * time) + 1.0D);
    }
}
