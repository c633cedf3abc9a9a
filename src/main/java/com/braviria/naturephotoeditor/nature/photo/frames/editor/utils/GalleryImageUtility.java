/*
 * Loads the small MediaStore thumbnail for a gallery image ID and rotates it by the given
 * orientation in degrees.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class GalleryImageUtility {

    /**
     * This returns null when no thumbnail can be loaded, so callers must check.
     */
    public static Bitmap getThumbnailBitmap(Context context, long imageId, int orientation) {
        Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
        if (thumbnail == null) {
            return null;
        }
        Bitmap bitmap = thumbnail;
        // An orientation of 0 skips the matrix and returns the thumbnail as is. For 90, a 200x100
        // thumbnail becomes a 100x200 bitmap.
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
        }
        // createBitmap can hand back its source unchanged, so the source is recycled only when a
        // separate bitmap was made. This keeps the returned bitmap from being recycled.
        if (bitmap == thumbnail) {
            return bitmap;
        }
        thumbnail.recycle();
        return bitmap;
    }
}
