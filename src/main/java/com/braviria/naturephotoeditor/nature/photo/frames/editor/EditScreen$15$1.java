/*
 * Runnable that EditScreen$15 hands to AsyncTask; it switches back to the UI thread of editScreen
 * to launch LandscapeTextActivity for a result.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandscapeTextActivity;

public class EditScreen$15$1 implements Runnable {
    public final EditScreen$15 listener;

    public EditScreen$15$1(EditScreen$15 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final EditScreen$15 l = this.listener;
        // The launch and its transition go through runOnUiThread because this run method executes
        // on the AsyncTask executor.
        l.editScreen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request code 111 tags the result that comes back to editScreen.
                l.editScreen.startActivityForResult(new Intent(l.editScreen, LandscapeTextActivity.class), 111);
                l.editScreen.overridePendingTransition(2130772006, 2130772007);
            }
        });
    }
}
