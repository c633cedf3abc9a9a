/*
 * Runs after the download delay once the frame is saved. It closes the progress dialog, plays a
 * zoom-in on the row image, and shows an interstitial when interstitialAfterDownload is the string
 * "true".
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;

public class MyUniversalAdapter$5$1$1 implements Runnable {
	public MyUniversalAdapter$5$1$1(MyUniversalAdapter$5$1 myUniversalAdapter$5$1) {
		superthis = myUniversalAdapter$5$1;
	}

	@Override
	public void run() {

		// Dismissal is skipped for a finishing activity, and the isShowing check avoids dismissing
		// the dialog twice.
		if (!((Activity) superthis.outer.adapter.context).isFinishing() && superthis.dialog != null && superthis.dialog.isShowing()) {
			superthis.dialog.dismiss();
		}

		superthis.outer.adapter.zoomIn(superthis.outer.holder.imageView);

		if (CloudDatabase.INSTANCE.interstitialAfterDownload != null && CloudDatabase.INSTANCE.interstitialAfterDownload.equals("true")) {
			AppHelper.showInterstitial(superthis.outer.adapter.context);
		}
	}

	public final MyUniversalAdapter$5$1 superthis;

}
