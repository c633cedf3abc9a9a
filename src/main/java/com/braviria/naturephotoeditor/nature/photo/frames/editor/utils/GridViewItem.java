/*
 * Model for one gallery grid cell, either a folder or an image. It holds the display count,
 * thumbnail image ID and rotation. getImage loads the thumbnail through GalleryImageUtility on
 * every call and caches nothing. Each call repeats the media query and may return null.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class GridViewItem {

    public String count = null;
    public String folderName;
    public boolean isDirectory;
    public long imageIdForThumb;
    public int orientation;
    public Activity context;
    /**
     * Starts at 0, because the constructor never sets it; callers update it.
     */
    public int selectedItemCount = 0;

    public GridViewItem(Activity context, String folderName, String count, boolean isDirectory, long imageIdForThumb, int orientation) {
        this.folderName = folderName;
        this.isDirectory = isDirectory;
        this.count = count;
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }

    public String getFolderName() {
        return this.folderName;
    }


    public android.graphics.Bitmap getImage() {
        return GalleryImageUtility.getThumbnailBitmap(this.context, this.imageIdForThumb, this.orientation);
    }
}
