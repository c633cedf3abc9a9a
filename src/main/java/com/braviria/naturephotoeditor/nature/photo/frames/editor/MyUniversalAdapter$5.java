/*
 * OK button of the download prompt. It inflates the progress layout and, when configured, starts a
 * native ad load into that layout. It shows the layout as a non-cancelable dialog, then has Glide
 * fetch the frame URL as a bitmap into $5$1. The ad and the image load run independently, and $7
 * places the ad into the same inflated view whenever it arrives.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class MyUniversalAdapter$5 implements DialogInterface.OnClickListener {

	public MyUniversalAdapter$5(MyUniversalAdapter myUniversalAdapter, String url, MyUniversalAdapter$StringViewHolder stringViewHolder, int position) {
		adapter = myUniversalAdapter;
		this.url = url;
		holder=stringViewHolder;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		// The cast requires the adapter's context to be an Activity. The layout is inflated
		// without a parent because it becomes the dialog's content view.
		View inflate = ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.pagetransform_perfomancedownload, null);

		// The ad loads only if nativeAdInDownload is the string "true" and the ad unit id is
		// non-empty; otherwise the frame_ad area stays as inflated.
		if (CloudDatabase.INSTANCE.nativeAdInDownload != null && CloudDatabase.INSTANCE.nativeAdInDownload.equals("true")) {
			CloudDatabase database = CloudDatabase.INSTANCE;
			if (database != null && database.nativeAdUnitId != null && !database.nativeAdUnitId.equals("")) {
				AdLoader.Builder builder = new AdLoader.Builder(adapter.context, CloudDatabase.INSTANCE.nativeAdUnitId);
				builder.forNativeAd(new MyUniversalAdapter$7(adapter, inflate));
				// Video ads in the download dialog start muted.
				VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
				builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
				// $8 ignores load failures, so a failed ad leaves the slot unchanged while the
				// download goes on.
				AdLoader build2 = builder.withAdListener(new MyUniversalAdapter$8(adapter)).build();
				build2.loadAd(new AdRequest.Builder().build());
			}
		}
		// The dialog is shown before the image request so it is visible during the download. Since
		// it cannot be cancelled, only $5$1 dismisses it: at once when the load or save fails,
		// otherwise through $5$1$1.
		final AlertDialog create = new AlertDialog.Builder(adapter.context).setView(inflate).create();
		create.show();
		create.setCancelable(false);
		// Glide.with(context) ties the request to that context's lifecycle.
		Glide.with(adapter.context).asBitmap().load(url).into(new MyUniversalAdapter$5$1(this, create));
	}
	public final MyUniversalAdapter adapter;
	public final String url;
	public final MyUniversalAdapter$StringViewHolder holder;
	public final int position;
}
