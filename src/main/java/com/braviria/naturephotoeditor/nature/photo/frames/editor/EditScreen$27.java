/*
 * Seek bar listener that turns progress into a text shadow offset on the preview and stores that
 * offset in editScreen.shadowValue.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.SeekBar;
import android.widget.TextView;

public class EditScreen$27 implements SeekBar.OnSeekBarChangeListener {
    public final EditScreen editScreen;
    public final TextView textView;

    public EditScreen$27(EditScreen editScreen, TextView textView) {
        this.editScreen = editScreen;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division by 5 makes the offset move in steps: progress 12 gives 2, and progress
        // 4 gives 0, which draws no offset.
        int prog = progress / 5;
        // The same value is used for x and y, so a positive offset moves the shadow down and right
        // while the radius stays 1.
        this.textView.setShadowLayer(1.0f, (float) prog, (float) prog, -16777216);
        this.editScreen.shadowValue = prog;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
