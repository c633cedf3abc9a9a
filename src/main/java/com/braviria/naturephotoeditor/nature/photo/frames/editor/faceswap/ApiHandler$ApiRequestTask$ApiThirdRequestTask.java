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
        // A null result skips the assignment and reaches the final throw.
        Bitmap bitmap = (Bitmap) bitmapobj;
        if (bitmap != null) {
            CommonMethods.INSTANCE.resultBitmap = bitmap;
            // always fails with a NullPointerException
            throw null;
        }
        throw null;
    }
}
