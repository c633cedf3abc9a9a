/*
 * Receives the native ad for the download dialog. It stores it as the adapter's current nativeAd
 * and renders it into the frame_ad container of the dialog view passed in by $5.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MyUniversalAdapter$7 implements NativeAd.OnNativeAdLoadedListener {
	public MyUniversalAdapter$7(MyUniversalAdapter myUniversalAdapter, View view) {
		adapter=myUniversalAdapter;
		container=view;
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {

		// An ad that arrives while the activity is finishing or changing configuration is
		// destroyed at once and never shown.
		if (((Activity) adapter.context).isFinishing() || ((Activity) adapter.context).isChangingConfigurations()) {
			nativeAd.destroy();
			return;
		}
		// The previous ad is destroyed before being replaced, so the adapter holds at most one
		// live download ad.
		if (adapter.nativeAd != null) {
			adapter.nativeAd.destroy();
		}
		adapter.nativeAd = nativeAd;
		FrameLayout frameLayout = container.findViewById(R.id.frame_ad);
		NativeAdView nativeAdView = (NativeAdView) ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.admob_nativ_med_ads_download, null);
		MyUniversalAdapter.populateNativeAd(nativeAd, nativeAdView);
		// Clearing the children and background lets the ad view replace whatever frame_ad held.
		frameLayout.removeAllViews();
		frameLayout.setBackgroundResource(0);
		frameLayout.addView(nativeAdView);

	}
	public final MyUniversalAdapter adapter;
	public final View container;

}
