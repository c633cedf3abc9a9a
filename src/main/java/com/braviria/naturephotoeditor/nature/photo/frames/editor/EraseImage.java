/*
 * One static instance holding a shared Bitmap, null until a caller assigns it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;

public class EraseImage {
    public static final EraseImage INSTANCE = new EraseImage();
    public Bitmap bitmap;
}
