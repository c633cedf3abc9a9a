/*
 * Fetches the finished image for one request id and routes it to the result screen. downloadBitmap
 * joins CloudDatabase's result base URL with imageId, reads it over HttpURLConnection and decodes
 * the body with BitmapFactory, giving null when any step fails. onPostExecute then either stores
 * the bitmap in CommonMethods and opens ResultActivity, or falls back to the parent task's
 * showWaitingDialog on the parent's context, which is cast to Activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Second api request: downloads the result image for the request id once the delay has passed
public class ApiHandler$ApiRequestTask$ApiSecondRequestTask extends AsyncTask {
    /**
     * Request id from the upload reply, appended unchanged to the result base URL and added to
     * SplashActivity.successIds on success.
     */
    public String imageId;
    public final ApiHandler$ApiRequestTask parentTask;


    public ApiHandler$ApiRequestTask$ApiSecondRequestTask(ApiHandler$ApiRequestTask apiHandlerRequestTask, String value) {
        this.parentTask = apiHandlerRequestTask;
        this.imageId = value;
    }



    @Override
    public Object doInBackground(Object[] objects) {
        // The parameters are not read; ApiRequestTask starts this task with an empty String array,
        // which this cast accepts.
        String[] data = (String[]) objects;
        return downloadBitmap();
    }

    // Download bitmap using 2nd api
    public Bitmap downloadBitmap() {

        String resultUrl = CloudDatabase.INSTANCE.resultBaseUrl;
        // A null or empty base URL skips the request and returns null, which onPostExecute turns
        // into the waiting dialog.
        if (resultUrl != null && !resultUrl.equals("")) {
            String attempt =  String.valueOf(parentTask.attemptCount);

            if (CloudDatabase.INSTANCE.resultBaseUrl != null && (CloudDatabase.INSTANCE.resultBaseUrl.contains("https") || CloudDatabase.INSTANCE.resultBaseUrl.contains("http"))) {
                // No separator is inserted, so for id 12345 the base URL must already end where
                // 12345 belongs, for example with a slash.
                String imageUrl = (new StringBuilder()).append(CloudDatabase.INSTANCE.resultBaseUrl).append(this.imageId).toString();
                HttpURLConnection connection = null;

                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // Connect and read are each capped at 5000 ms; a timeout surfaces as an
                    // IOException and ends in null.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200, even another 2xx, reaches the final return null;
                    // decodeStream itself returns null for undecodable data.
                    if (responseCode == 200) {
                        try (InputStream inputStream = connection.getInputStream()) {
                            return BitmapFactory.decodeStream(inputStream);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs after the return inside the try, so the
                    // connection is released after decoding too.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object bitmap) {

        if (bitmap != null) {
            if (CommonMethods.INSTANCE != null) {
                // resultPending is consumed once, by this download or by a push, so only the
                // first of them opens ResultActivity.
                if (CommonMethods.INSTANCE.resultPending) {
                    CommonMethods.INSTANCE.resultPending = false;
                    CommonMethods.INSTANCE.resultBitmap = (Bitmap) bitmap;

                    if (SplashActivity.successIds != null) {
                        SplashActivity.successIds.add(imageId);
                    }

                    Intent intent = new Intent(parentTask.context, ResultActivity.class);
                    intent.putExtra("isEnhancerVisible", true);
                    parentTask.context.startActivity(intent);

                } else if (parentTask.context != null) {
                    ((Activity) parentTask.context).runOnUiThread(parentTask::showWaitingDialog);
                }
            } else if (parentTask.context != null) {
                ((Activity) parentTask.context).runOnUiThread(parentTask::showWaitingDialog);
            }
        } else {
            if (parentTask.context != null)
                ((Activity) parentTask.context).runOnUiThread(parentTask::showWaitingDialog);
        }
    }
}
