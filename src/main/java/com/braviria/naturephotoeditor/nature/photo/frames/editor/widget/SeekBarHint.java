/*
 * Seek bar subclass that adds no behaviour of its own; setThumb and every constructor only
 * delegate to AppCompatSeekBar.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarHint extends AppCompatSeekBar {

    @Override
    public void setThumb(Drawable d) {
        super.setThumb(d);
    }

    /**
     * Passes a null Context to the superclass.
     */
    protected SeekBarHint() {
        super(null);
    }

    public SeekBarHint(Context context) {
        super(context);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
