package com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces;

/**
 * Told after a delete succeeded, so the list drops the deleted row.
 */
public interface UpdatePosition {
    void updatePosition(int position);
}
