/*
 * Runnable queued by the add-text click. When it runs, it posts a second task to the editor's UI
 * thread, and that task launches PortraiteTextActivity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PortraiteTextActivity;

public class OccationEdit$14$1 implements Runnable {
    public final OccationEdit$14 outer;

    public OccationEdit$14$1(final OccationEdit$14 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        final OccationEdit$14 o = this.outer;
        o.editor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request code 111 is the value the editor's result handling must match to
                // recognise what this launch returns.
                o.editor.startActivityForResult(new Intent(o.editor, PortraiteTextActivity.class), 111);
                o.editor.overridePendingTransition(2130772006, 2130772007);
            }
        });
    }
}
