/*
 * Click listener whose onClick is empty, so a click reaching it does nothing.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class CategoryAdapter$1 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
