/*
 * Handles a tap on a row's image. Items whose URL contains the saved-images directory name are
 * ignored here. Promo items open one of three configured links. Remote items either start the
 * download prompt or open an editor, and every other item opens EditScreen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

public class MyUniversalAdapter$1 implements View.OnClickListener {

	public MyUniversalAdapter$1(MyUniversalAdapter myUniversalAdapter, String url, MyUniversalAdapter$StringViewHolder stringViewHolder, int position) {
		adapter = myUniversalAdapter;
		this.url = url;
		holder=stringViewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Saved images are served by the share and delete buttons ($3, $4), so for them a tap on
		// the picture changes nothing.
		if (!url.contains(adapter.context.getString(R.string.images_saveDir))) {

			String[] split = url.split("/");

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(adapter.context.getPackageName());
			stringBuilder.append("/Files/");
			stringBuilder.append(split[split.length - 1]);
			Intent intent;
			// file1 is built for every non-saved item but is read only in the https branch below.
			File file1 = new File(CommonMethods.getStoragePath(stringBuilder.toString()));
			if (url.contains("promo_")) {

				// A promo URL that matches none of the three configured promo URLs falls through,
				// and the tap does nothing.
				if (url.equals(CloudDatabase.INSTANCE.promoUrl1)) {
					Context context1 = adapter.context;
					intent = new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoLink1));
					context1.startActivity(intent);
				} else if (url.equals(CloudDatabase.INSTANCE.promoUrl2)) {
					Context context2 = adapter.context;
					intent = new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoLink2));
					context2.startActivity(intent);
				} else if (url.equals(CloudDatabase.INSTANCE.promoUrl3)) {

					Context context3 = adapter.context;
					intent = new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoLink3));
					context3.startActivity(intent);
				}

			}else if(url.contains("https")){
				// With no local copy yet, the user is asked to download first, and nothing opens
				// until that copy exists.
				if (!file1.exists()) {

					MyUniversalAdapter.showDownloadDialog(adapter, url, holder, position);

				} else if (adapter.category.equals("OCCASION")) {
					Context context = adapter.context;
					context.startActivity(new Intent(adapter.context, OccationEdit.class).putExtra("POSITION", position).putExtra("NAME", adapter.items.get(position).toString()));
				} else {
					Context context = adapter.context;
					context.startActivity(new Intent(adapter.context, EditScreen.class).putExtra("POSITION", position).putExtra("NAME", adapter.items.get(position).toString()));
				}
			}
			else{
				// Items with neither "promo_" nor "https", such as the drawable names bound in
				// onBindViewHolder, open EditScreen with no download check.
				Context context = adapter.context;
				context.startActivity(new Intent(adapter.context, EditScreen.class).putExtra("POSITION", position).putExtra("NAME", adapter.items.get(position).toString()));
			}
		}
	}

	/**
	 * These values are captured once, when onBindViewHolder creates the listener for the row.
	 */
	public final MyUniversalAdapter adapter;
	public final String url;
	public final MyUniversalAdapter$StringViewHolder holder;
	public final int position;
}
