/*
 * Click handler for a dialog button. It starts the editor's rewarded video ad, then dismisses the
 * dialog passed in.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.view.View;

public class OccationEdit$15 implements View.OnClickListener {
    public final OccationEdit editor;
    /**
     * Dialog closed after the ad request begins.
     */
    public final Dialog dialog;

    public OccationEdit$15(final OccationEdit editor, final Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.editor.startRewardVideoAd();
        this.dialog.dismiss();
    }
}
