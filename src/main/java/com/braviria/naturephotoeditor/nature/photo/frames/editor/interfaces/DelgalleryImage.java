package com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces;

import android.net.Uri;

/**
 * Deletes a saved album picture given its media Uri (MyAlbumAdapter, API 30 and later).
 */
public interface DelgalleryImage {
    void deletemyImage(Uri uri);
}
