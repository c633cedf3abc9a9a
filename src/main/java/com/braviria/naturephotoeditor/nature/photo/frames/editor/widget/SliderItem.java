/*
 * Plain holder that pairs a slide's position with its label.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

public class SliderItem {

    public int position;
    public String label;

    public SliderItem(int position, String timestamp, String label) {
        this.position = position;
        this.label = label;
    }
}
