/*
 * Badge click handler: it goes straight to showDownloadDialog. Unlike $1, it never checks for a
 * local copy, so every tap offers the download.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

public class MyUniversalAdapter$2 implements View.OnClickListener {

	public MyUniversalAdapter$2(MyUniversalAdapter myUniversalAdapter, String url, MyUniversalAdapter$StringViewHolder stringViewHolder, int position) {
		this.adapter = myUniversalAdapter;
		this.url = url;
		this.holder=stringViewHolder;
		this.position=position;
	}

	@Override
	public void onClick(View view) {

		MyUniversalAdapter.showDownloadDialog(adapter, url, holder, position);
	}
	public final MyUniversalAdapter adapter;
	public final String url;
	public final MyUniversalAdapter$StringViewHolder holder;
	public final int position;
}
