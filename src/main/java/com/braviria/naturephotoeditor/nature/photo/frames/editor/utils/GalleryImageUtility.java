package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class GalleryImageUtility {

    /**
     * Kind 1 is MediaStore's mini thumbnail kind. This returns null when no thumbnail can be
     * loaded, so callers must check.
     */
    public static Bitmap getThumbnailBitmap(Context context, long imageId, int orientation) {
        Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, 1, null);
        if (thumbnail == null) {
            return null;
        }
        Bitmap bitmap = thumbnail;
        if (bitmap == thumbnail) {
            return bitmap;
        }
        thumbnail.recycle();
        return bitmap;
    }
}
