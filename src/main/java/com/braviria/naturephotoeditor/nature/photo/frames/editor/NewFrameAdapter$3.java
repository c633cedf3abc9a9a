/*
 * Handles a tap on a saved image by opening ShareFrame with that image's path in the SAVED_IMG
 * extra. The path is fixed when the listener is built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.view.View;

public class NewFrameAdapter$3 implements View.OnClickListener {
    public final NewFrameAdapter adapter;
    public final String imagePath;

    public NewFrameAdapter$3(NewFrameAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        this.adapter.context.startActivity(new Intent(this.adapter.context, ShareFrame.class).putExtra("SAVED_IMG", this.imagePath));
    }
}
