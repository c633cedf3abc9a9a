/*
 * Callback that receives an integer when an item is selected.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

public interface OnItemSelected {
    void itemSelected(int num);
}
