/*
 * Downloads the frame images for one grid row in the background. The first parameter is a list of
 * URLs. Each URL is decoded to a Bitmap and written as a PNG to the file
 * NewFrameAdapter.getImageFile gives for it. The result has one entry per URL, the URL on success
 * or null on failure. onPostExecute closes loading on any failure, or else schedules
 * NewFrameAdapter$DownloadMultpleImagesFromURL$1 after a delay set in CloudDatabase.INSTANCE.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class NewFrameAdapter$DownloadMultpleImagesFromURL extends AsyncTask {
    public final NewFrameAdapter adapter;
    public Dialog dialog;
    public NewFrameBean frameBean;
    public NewFrameAdapter$StringViewHolder holder;
    public int position;

    public NewFrameAdapter$DownloadMultpleImagesFromURL(NewFrameAdapter adapter, Dialog dialog, Context activity, NewFrameAdapter$StringViewHolder holder, NewFrameBean frameBean, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
        this.frameBean = frameBean;
        this.position = position;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object... params) {
        // Only the first list in params is read; any others are ignored.
        List[] lists = (List[]) params;
        ArrayList<String> pathList = new ArrayList();
        ArrayList<Bitmap> result = new ArrayList();
        List<String> urls = lists[0];
        // An empty URL list returns an empty result, which holds no null, so onPostExecute still
        // goes on to open the frame.
        if (!urls.isEmpty()) {
            for (String url : urls) {
                // Reset for each URL so a bitmap from an earlier URL never carries over.
                Bitmap unScaledBitmap = null;
                if (url != null) {
                    try {
                        // A failed download is logged and reported as a null path.
                        URLConnection connection = new URL(url).openConnection();
                        // A stalled read gives up after 5 s, so the loading dialog is closed.
                        connection.setReadTimeout(5000);
                        InputStream in = connection.getInputStream();
                        try {
                            // decodeStream returns null for data it cannot decode, which is then
                            // treated as a failed download.
                            unScaledBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The target file is resolved even for failed downloads, though it is written
                    // only on success.
                    File output_file = NewFrameAdapter.getImageFile(this.adapter, url);
                    if (unScaledBitmap == null) {
                        url = null;
                    } else {
                        try {
                            FileOutputStream pictureFile = new FileOutputStream(output_file);
                            try {
                                // PNG is lossless, so the quality value 90 does not affect the
                                // output; a false return is turned into an IOException and handled
                                // as a failure.
                                if (!unScaledBitmap.compress(Bitmap.CompressFormat.PNG, 90, pictureFile)) {
                                    throw new IOException("Could not write image file");
                                }
                                pictureFile.flush();
                            } finally {
                                pictureFile.close();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            // The partly written file is deleted so no incomplete image stays on
                            // disk.
                            output_file.delete();
                            url = null;
                        }
                    }
                } else {
                    url = null;
                }
                // Failures are added as null rather than skipped, so the result stays
                // index-aligned with the input URLs.
                pathList.add(url);
            }
        }
        return pathList;
    }

    @Override
    public void onPostExecute(Object result) {
        // A null path is a frame that was not saved: the loading closes and nothing opens.
        if (((List) result).contains(null)) {
            this.holder.overlay.setVisibility(View.GONE);
            this.adapter.dismissLoading();
            return;
        }
        showResultAfterDelay();
    }

    public void showResultAfterDelay() {
        this.holder.overlay.setVisibility(View.GONE);
        int delayFromDb = 2000;
        // loadingDelay is in milliseconds and must parse as an int, or this throws; without it the
        // delay is 2000 ms.
        if (CloudDatabase.INSTANCE.loadingDelay != null) {
            delayFromDb = Integer.parseInt(CloudDatabase.INSTANCE.loadingDelay);
        }
        // Handler() binds to the calling thread's looper; called from onPostExecute, the runnable
        // runs on the main thread.
        new Handler().postDelayed(new NewFrameAdapter$DownloadMultpleImagesFromURL$1(this), delayFromDb);
    }
}
