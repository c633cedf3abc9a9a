/*
 * Asks for confirmation before a saved image is deleted. YES passes the path and list position to
 * NewFrameAdapter$9, and NO goes to NewFrameAdapter$10, which only cancels the dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.AlertDialog;
import android.view.View;

public class NewFrameAdapter$4 implements View.OnClickListener {
    public final NewFrameAdapter adapter;
    public final String filePath;
    public final int position;

    public NewFrameAdapter$4(NewFrameAdapter adapter, String filePath, int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick YES or
        // NO.
        builder.setCancelable(false);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete the image form album");
        builder.setIcon(2131231143);
        builder.setPositiveButton("YES", new NewFrameAdapter$9(this.adapter, this.filePath, this.position));
        builder.setNegativeButton("NO", new NewFrameAdapter$10(this.adapter));
        // The builder already holds the context, but the dialog is shown only while it is
        // non-null.
        if (this.adapter.context != null) {
            builder.show();
        }
    }
}
