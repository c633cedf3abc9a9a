/*
 * Scaling helpers for output size and centered display of images.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.graphics.Matrix;

public class ImageUtils {
    public static final float MIN_OUTPUT_IMAGE_SIZE = 640.0f;

    /**
     * Returns the factor that raises the shorter side to 640. For 320x480, min is 0.5, so the
     * factor is 2.0. Shorter sides of 640 or more, and zero or negative sides, give 1.0.
     */
    public static float calculateOutputScaleFactor(int width, int height) {
        float f = 1.0f;
        float min = ((float) Math.min(width, height)) / MIN_OUTPUT_IMAGE_SIZE;
        if (min < 1.0f && min > 0.0f) {
            f = 1.0f / min;
        }
        return f;
    }

    /**
     * Centers the image, then scales about the view center by the larger ratio, so the image
     * covers the view and overflow is cropped. For example, a 100x50 image in a 200x200 view
     * scales by 4.
     */
    public static Matrix createMatrixToDrawImageInCenterView(float viewWidth, float viewHeight, float imageWidth, float imageHeight) {
        float max = Math.max(viewWidth / imageWidth, viewHeight / imageHeight);
        float translateX = (viewWidth - imageWidth) / 2.0f;
        float translateY = (viewHeight - imageHeight) / 2.0f;
        Matrix matrix = new Matrix();
        matrix.postTranslate(translateX, translateY);
        matrix.postScale(max, max, viewWidth / 2.0f, viewHeight / 2.0f);
        return matrix;
    }
}
