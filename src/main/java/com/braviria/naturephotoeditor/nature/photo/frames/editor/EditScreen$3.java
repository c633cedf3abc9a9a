/*
 * Runnable that finds a representative transparent pixel in a bitmap and publishes its coordinates
 * to EditScreen's static transPartX and transPartY.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

public class EditScreen$3 implements Runnable {
    public final EditScreen editScreen;
    public final Bitmap bitmap;

    public EditScreen$3(EditScreen editScreen, Bitmap bitmap) {
        this.editScreen = editScreen;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int mid;
        ArrayList<Point> blackPixels = new ArrayList<>();
        // A null bitmap skips all work and leaves the static coordinates unchanged.
        if (this.bitmap != null) {
            // Collect fully transparent pixels and remember the middle one
            for (int i = 0; i < this.bitmap.getWidth(); i++) {
                // The outer loop walks columns and this one walks rows, so the list is in column
                // order, and its middle entry is the median in that order. getPixel is called once
                // per pixel, width times height calls in all.
                for (int j = 0; j < this.bitmap.getHeight(); j++) {
                    if ((this.bitmap.getPixel(i, j) & -16777216) == 0) {
                        blackPixels.add(new Point(i, j));
                    }
                }
            }
            // With 100 or fewer transparent pixels the old coordinates are kept; with 301 pixels,
            // for example, mid is 150 and the 151st pixel found is used.
            if (blackPixels.size() > 100) {
                mid = blackPixels.size() / 2;
                EditScreen.transPartX = blackPixels.get(mid).x;
                EditScreen.transPartY = blackPixels.get(mid).y;
            }
        }
    }
}
