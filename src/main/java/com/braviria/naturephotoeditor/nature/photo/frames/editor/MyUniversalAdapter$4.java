/*
 * Delete button handler: it builds a confirmation whose YES runs $10, which deletes the file and
 * drops the row, and whose NO runs $11, which cancels.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.AlertDialog;
import android.view.View;

public class MyUniversalAdapter$4 implements View.OnClickListener {

	public MyUniversalAdapter$4(MyUniversalAdapter myUniversalAdapter, String url, int position) {
		adapter=myUniversalAdapter;
		this.url = url;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		// Because the dialog is not cancelable, back presses and outside taps cannot close it, so
		// one of the two buttons must be chosen.
		builder.setCancelable(false);
		builder.setTitle("Confirm Delete...");
		builder.setMessage("Are you sure you want delete the image form album");
		builder.setIcon(R.drawable.ic_delete_forever_black);
		builder.setPositiveButton("YES", new MyUniversalAdapter$10(adapter, url, position));
		builder.setNegativeButton("NO", new MyUniversalAdapter$11(adapter));
		if (adapter.context != null) {
			builder.show();
		}
	}

	public final MyUniversalAdapter adapter;
	public final String url;
	public final int position;
}
