/*
 * Ad listener for the download dialog's native ad; a load failure is ignored and leaves the ad
 * slot as inflated.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MyUniversalAdapter$8 extends AdListener {
	public MyUniversalAdapter$8(MyUniversalAdapter myUniversalAdapter) {
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}
}
