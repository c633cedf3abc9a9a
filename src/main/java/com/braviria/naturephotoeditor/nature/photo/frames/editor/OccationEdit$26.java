/*
 * Seek bar listener that turns progress into a shadow offset for the label and stores that offset
 * in the editor's shadowValue.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.widget.SeekBar;
import android.widget.TextView;

public class OccationEdit$26 implements SeekBar.OnSeekBarChangeListener {
    public final OccationEdit editor;
    public final TextView label;

    public OccationEdit$26(final OccationEdit editor, final TextView label) {
        this.editor = editor;
        this.label = label;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Integer division by 5 gives steps: progress 0 to 4 gives 0, progress 12 gives 2 and
        // progress 100 gives 20.
        final int shadowOffset = progress / 5;
        // The same offset is used for x and y, with a fixed 1.0 blur radius and a fixed shadow
        // color.
        this.label.setShadowLayer(1.0f, (float) shadowOffset, (float) shadowOffset, -16777216);
        this.editor.shadowValue = shadowOffset;
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
