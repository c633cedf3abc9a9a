/*
 * Attached by populateNativeAd to native ads that have video; at video end it runs only the
 * default handling.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.VideoController;

public class MyUniversalAdapter$12 extends VideoController.VideoLifecycleCallbacks {
	public MyUniversalAdapter$12() {
	}

	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}
}
