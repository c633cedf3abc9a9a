/*
 * Runnable that saves a bitmap through editScreen.saveImageToSDCard; on success it moves to
 * ShareFrame with the saved image and closes the editor, and on failure it only closes the
 * progress dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

public class EditScreen$18 implements Runnable {
    public final EditScreen editScreen;
    public final Bitmap bitmap;

    public EditScreen$18(EditScreen editScreen, Bitmap bitmap) {
        this.editScreen = editScreen;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.editScreen.saveImageToSDCard(this.bitmap)) {
            // The dialog is dismissed only if it exists, is showing and the activity is not
            // finishing, so that no teardown of a closing window is attempted.
            if (this.editScreen.dialog_save != null && this.editScreen.dialog_save.isShowing() && !this.editScreen.isFinishing()) {
                this.editScreen.dialog_save.dismiss();
            }
            // savedImage is read after the save call returns, so it carries whatever
            // saveImageToSDCard left there.
            this.editScreen.startActivity(new Intent(this.editScreen, ShareFrame.class).putExtra("SAVED_IMG", this.editScreen.savedImage));
            this.editScreen.overridePendingTransition(2130772006, 2130772007);
            this.editScreen.finish();
            Toast.makeText(this.editScreen, this.editScreen.getResources().getString(2131886529), Toast.LENGTH_SHORT).show();
            return;
        }
        // On the failure path there is no navigation, and the user stays on the editor.
        if (this.editScreen.dialog_save != null && this.editScreen.dialog_save.isShowing() && !this.editScreen.isFinishing()) {
            this.editScreen.dialog_save.dismiss();
        }
    }
}
