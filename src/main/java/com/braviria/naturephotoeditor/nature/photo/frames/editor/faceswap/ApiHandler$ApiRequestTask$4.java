package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

/**
 * Runnable with no state; its run method only throws.
 */
public class ApiHandler$ApiRequestTask$4 implements Runnable {
    @Override
    public void run() {
        // always fails with a NullPointerException
        throw null;
    }
}
