/*
 * Share button handler: it opens ShareFrame with the item URL as the "SAVED_IMG" extra.
 * onBindViewHolder makes this button visible only for URLs inside the saved-images directory.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.view.View;

public class MyUniversalAdapter$3 implements View.OnClickListener {

	public MyUniversalAdapter$3(MyUniversalAdapter myUniversalAdapter, String url) {
		adapter=myUniversalAdapter;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		adapter.context.startActivity(new Intent(adapter.context, ShareFrame.class).putExtra("SAVED_IMG", url));
	}
	public final MyUniversalAdapter adapter;
	public final String url;

}
