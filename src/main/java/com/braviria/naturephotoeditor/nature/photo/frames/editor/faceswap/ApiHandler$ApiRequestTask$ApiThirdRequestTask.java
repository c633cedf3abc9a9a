package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;

public class ApiHandler$ApiRequestTask$ApiThirdRequestTask extends AsyncTask {

    public ApiHandler$ApiRequestTask parentTask;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] data = (String[]) objects;

        return loadBitmap();
    }

    /**
     * Always returns null, so doInBackground always yields null here.
     */
    public Bitmap loadBitmap() {

        return null;
    }

    @Override
    public void onPostExecute(Object bitmapobj) {
        // A bitmap becomes the result; without one, the waiting dialog is shown.
        Bitmap bitmap = (Bitmap) bitmapobj;
        if (bitmap != null) {
            CommonMethods.INSTANCE.resultBitmap = bitmap;
            return;
        }
        ApiHandler$ApiRequestTask$ApiThirdRequestTask$1 showWaiting = new ApiHandler$ApiRequestTask$ApiThirdRequestTask$1();
        showWaiting.task = this;
        // onPostExecute runs on the UI thread, where the dialog is made.
        showWaiting.run();
    }
}
