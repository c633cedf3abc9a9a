/*
 * Runnable that shows the waiting dialog of its task's parent; task must be set before run.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

public class ApiHandler$ApiRequestTask$ApiThirdRequestTask$1 implements Runnable {
    public ApiHandler$ApiRequestTask$ApiThirdRequestTask task;

    @Override
    public void run() {
        this.task.parentTask.showWaitingDialog();
    }
}
