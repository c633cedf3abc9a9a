/*
 * Handles the YES button of the delete dialog. It deletes the file if it exists and prints the
 * outcome to standard output. It then removes the entry at the stored position from the adapter's
 * list and refreshes the list.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

public class NewFrameAdapter$9 implements DialogInterface.OnClickListener {
    public final NewFrameAdapter adapter;
    public final String filePath;
    public final int position;

    public NewFrameAdapter$9(NewFrameAdapter adapter, String filePath, int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(this.filePath);
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + this.filePath);
            } else {
                System.out.println("file not Deleted :" + this.filePath);
            }
        }
        // The entry is removed even when the file was missing or could not be deleted. The stored
        // position must still index the list, or remove throws.
        this.adapter.frameList.remove(this.position);
        this.adapter.notifyDataSetChanged();
        // Leave the album screen once its last image is gone
        if (this.adapter.frameList.size() == 0) {
            // The context is cast to Activity, so it must be one.
            Context context = this.adapter.context;
            if (context != null) {
                ((Activity) context).finish();
            }
        }
    }
}
