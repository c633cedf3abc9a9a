/*
 * Builds colour filters from 4×5 ColorMatrix arrays. apply draws the source through a
 * ColorMatrixColorFilter onto a new ARGB_8888 bitmap of the same size. saturation, scale and tone
 * build the common matrices: saturation, per-channel gain with an offset, and tinted luminance.
 * Each public applyFilterN either calls one of these helpers with fixed numbers or passes its own
 * matrix to apply.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Sixteen colour filters; each returns a new bitmap and leaves the source unchanged. */
public class PhotoFilter {

    /**
     * Each matrix row computes one output channel as a·R + b·G + c·B + d·A + e, clamped to 0..255.
     * The fourth row here keeps alpha.
     */
    private static Bitmap apply(Bitmap source, ColorMatrix colorMatrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * A value of 0 gives grey, 1 leaves colours unchanged, and values above 1 strengthen them.
     */
    private static Bitmap saturation(Bitmap source, float value) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(value);
        return apply(source, colorMatrix);
    }

    /** Multiplies each channel and adds an offset (0..255). */
    private static Bitmap scale(Bitmap source, float r, float g, float b, float offset) {
        // Each channel is multiplied by its gain and then shifted by the offset. With gain 1.5 and
        // offset -64, a channel of 100 becomes 86 and 200 becomes 236.
        return apply(source, new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0}));
    }

    /** Grey or tinted: each channel is a mix of the luminance. */
    private static Bitmap tone(Bitmap source, float r, float g, float b) {
        // Uses luminance Y = 0.299R + 0.587G + 0.114B, scaled for each channel. Pure red (255,0,0)
        // gives Y ≈ 76, so with gains of 1 it becomes grey (76,76,76).
        return apply(source, new ColorMatrix(new float[]{
                0.299f * r, 0.587f * r, 0.114f * r, 0, 0,
                0.299f * g, 0.587f * g, 0.114f * g, 0, 0,
                0.299f * b, 0.587f * b, 0.114f * b, 0, 0,
                0, 0, 0, 1, 0}));
    }

    public Bitmap applyFilter1(Context context, Bitmap bitmap) {
        return tone(bitmap, 1f, 1f, 1f);
    }

    public Bitmap applyFilter2(Context context, Bitmap bitmap) {
        // A warm tint: a luminance of 100 becomes (107,74,43).
        return tone(bitmap, 1.07f, 0.74f, 0.43f);
    }

    public Bitmap applyFilter3(Context context, Bitmap bitmap) {
        // Each colour channel becomes 255 minus itself, so 30 becomes 225. Alpha is kept.
        return apply(bitmap, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    public Bitmap applyFilter4(Context context, Bitmap bitmap) {
        // Adds 50 to every channel. 220 would reach 270 and is clamped to 255.
        return scale(bitmap, 1f, 1f, 1f, 50);
    }

    public Bitmap applyFilter5(Context context, Bitmap bitmap) {
        return scale(bitmap, 0.7f, 0.7f, 0.7f, 0);
    }

    public Bitmap applyFilter6(Context context, Bitmap bitmap) {
        // The fixed point of 1.5c − 64 is c = 128, so channels below 128 get darker and those
        // above get lighter, which raises contrast.
        return scale(bitmap, 1.5f, 1.5f, 1.5f, -64);
    }

    public Bitmap applyFilter7(Context context, Bitmap bitmap) {
        return saturation(bitmap, 2f);
    }

    public Bitmap applyFilter8(Context context, Bitmap bitmap) {
        return scale(bitmap, 0.8f, 0.9f, 1.2f, 0);
    }

    public Bitmap applyFilter9(Context context, Bitmap bitmap) {
        return scale(bitmap, 1.2f, 1.05f, 0.8f, 0);
    }

    public Bitmap applyFilter10(Context context, Bitmap bitmap) {
        return tone(bitmap, 1f, 0.9f, 0.7f);
    }

    public Bitmap applyFilter11(Context context, Bitmap bitmap) {
        return scale(bitmap, 0.85f, 1.2f, 0.85f, 0);
    }

    public Bitmap applyFilter12(Context context, Bitmap bitmap) {
        return scale(bitmap, 1.2f, 0.85f, 1.05f, 0);
    }

    public Bitmap applyFilter13(Context context, Bitmap bitmap) {
        return saturation(bitmap, 0.4f);
    }

    public Bitmap applyFilter14(Context context, Bitmap bitmap) {
        return scale(bitmap, 1.1f, 0.8f, 1.25f, 0);
    }

    public Bitmap applyFilter15(Context context, Bitmap bitmap) {
        // Each colour row sums to about 1.31 on the main channel minus small cross terms. Greys
        // brighten, and colours move apart from each other.
        return apply(bitmap, new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, -10,
                -0.122f, 1.378f, -0.122f, 0, 5,
                -0.016f, -0.016f, 1.483f, 0, -5,
                0, 0, 0, 1, 0}));
    }

    public Bitmap applyFilter16(Context context, Bitmap bitmap) {
        return tone(bitmap, 0.6f, 0.8f, 1.1f);
    }
}
