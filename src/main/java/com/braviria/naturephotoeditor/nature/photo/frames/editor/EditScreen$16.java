/*
 * Dialog button handler that starts the rewarded video ad flow on editScreen and then dismisses
 * the dialog it was built with.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.view.View;

public class EditScreen$16 implements View.OnClickListener {
    public final EditScreen editScreen;
    public final Dialog dialog;

    public EditScreen$16(EditScreen editScreen, Dialog dialog) {
        this.editScreen = editScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.editScreen.startRewardVideoAd();
        this.dialog.dismiss();
    }
}
