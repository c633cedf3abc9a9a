/*
 * Downloads an image from a URL on whatever thread runs it and hands the outcome back to the UI
 * thread. A 200 reply is decoded into a Bitmap and passed to SplashActivity$11$1. Any other status
 * goes to SplashActivity$11$2, and an IOException goes to SplashActivity$11$3, so each outcome
 * posts one navigation runnable.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity$11 implements Runnable {
    public final SplashActivity activity;
    public final String url;

    public SplashActivity$11(SplashActivity this$0, String url) {
        this.activity = this$0;
        this.url = url;
    }
    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(this.url).openConnection();
            // Connecting and each read give up after 5000 ms (5 s).
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // getResponseCode sends the request, so both the connect and read timeouts can fire
            // here.
            if (conn.getResponseCode() == 200) {
                Bitmap bitmap;
                // try-with-resources closes the stream before the bitmap is posted to the UI
                // thread.
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                this.activity.runOnUiThread(new SplashActivity$11$1(this, bitmap));
            } else {
                this.activity.runOnUiThread(new SplashActivity$11$2(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new SplashActivity$11$3(this));
        } finally {
            // conn is still null only if building the URL or opening the connection threw, and
            // disconnect is skipped in that case.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
