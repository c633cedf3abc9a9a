/*
 * Runnable whose run() always throws a NullPointerException, because throw null raises one.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class NewFrameAdapter$11 implements Runnable {
    @Override
    public void run() {
        throw null;
    }
}
