package com.braviria.naturephotoeditor.nature.photo.frames.editor;

/**
 * Callbacks of a StickerView. StickerView.OperationListener (used by PhotoMixLand) is this same
 * interface reached through StickerView.
 */
public interface StickerView$OperationListener {
    void onDelete();

    void onBringToFront(StickerView stickerView);

    void onTouched(StickerView stickerView);
}
