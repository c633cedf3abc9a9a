/*
 * Seek bar listener that passes every progress value straight to the editor's changeOPacity,
 * whether the change came from the user or from code.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.SeekBar;

public class OccationEdit$3 implements SeekBar.OnSeekBarChangeListener {
    public final OccationEdit editor;

    public OccationEdit$3(final OccationEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.editor.changeOPacity(progress);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
