/*
 * Task that saves a bitmap through the editor's saveImageToSDCard and acts on the boolean result.
 * On success it closes dialog_save, opens ShareFrame with the "Occasion" source tag and the
 * editor's savedImage, finishes the editor and shows a toast. On failure it only closes the
 * dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

public class OccationEdit$17 implements Runnable {
    public final OccationEdit editor;
    public final Bitmap bitmap;

    public OccationEdit$17(final OccationEdit editor, final Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.editor.saveImageToSDCard(this.bitmap)) {
            // The dialog is dismissed only when it exists, is showing and the activity is not
            // finishing. This avoids dismissing a dialog whose window is being torn down.
            if (this.editor.dialog_save != null && this.editor.dialog_save.isShowing() && !this.editor.isFinishing()) {
                this.editor.dialog_save.dismiss();
            }
            this.editor.startActivity(new Intent(this.editor, ShareFrame.class)
                    .putExtra("fromScreen", "Occasion").putExtra("SAVED_IMG", this.editor
                            .savedImage));
            this.editor.overridePendingTransition(2130772006, 2130772007);
            this.editor.finish();
            Toast.makeText(this.editor, this.editor.getResources()
                    .getString(2131886529), Toast.LENGTH_SHORT).show();
        } else if (this.editor.dialog_save != null && this.editor.dialog_save.isShowing() && !this.editor.isFinishing()) {
            this.editor.dialog_save.dismiss();
        }
    }
}
