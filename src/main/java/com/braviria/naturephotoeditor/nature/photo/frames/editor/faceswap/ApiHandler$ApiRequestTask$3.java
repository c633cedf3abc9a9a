/*
 * Runnable that starts a loop-count message it never prints, then throws instead of returning, so
 * run never completes normally.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import java.io.PrintStream;

public class ApiHandler$ApiRequestTask$3 implements Runnable {
    @Override
    public void run() {
        PrintStream printStream = System.out;
        new StringBuilder().append("Api Service loop call count   ::");
        // always fails with a NullPointerException
        throw null;
    }
}
