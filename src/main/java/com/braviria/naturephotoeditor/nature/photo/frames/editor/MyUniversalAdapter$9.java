/*
 * Video lifecycle callback that runs only the default end-of-video handling.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.VideoController;

public class MyUniversalAdapter$9 extends VideoController.VideoLifecycleCallbacks{
	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}

}
