/*
 * AsyncTask typed to take URL strings and return a Bitmap. onPostExecute closes progressDialog if
 * one was set, and dismissProgress accepts a null dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class MyUniversalAdapter$imageDownload extends AsyncTask<String, String, Bitmap> {

	public Bitmap bitmap;

	@Override
	public Bitmap doInBackground(String... strArr) {
		try {
			// Only the first argument is read. A MalformedURLException returns the bitmap field.
			new URL(strArr[0]);
			String url = strArr[0];
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return this.bitmap;
		} catch (IOException e2) {
			e2.printStackTrace();
			return this.bitmap;
		}
		throw null;
	}


	@Override
	public void onPreExecute() {
		throw null;
	}

	@Override
	public void onPostExecute(Bitmap bitmap2) {
		dismissProgress();
	}

	public ProgressDialog progressDialog;

	public void dismissProgress() {
		ProgressDialog progressDialog = this.progressDialog;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
