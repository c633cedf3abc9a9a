/*
 * Image view that always lays out as a square sized by its width: the normal measure runs first,
 * then the measured width replaces the height.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class GallerySquareImageView extends AppCompatImageView {

    public GallerySquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int WidthMeasureSpec, int heightMeasureSpe) {
        super.onMeasure(WidthMeasureSpec, heightMeasureSpe);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
