/*
 * Runs when YES is chosen in the delete confirmation from $4. It deletes the file at url if it
 * exists and prints the outcome to standard output. It then removes the row at position from the
 * adapter list, and finishes the hosting activity once the list is empty.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;
import java.io.PrintStream;

public class MyUniversalAdapter$10 implements DialogInterface.OnClickListener {

	public MyUniversalAdapter$10(MyUniversalAdapter myUniversalAdapter, String url, int position) {
		this.adapter = myUniversalAdapter;
		this.url = url;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		File file = new File(url);
		if (file.exists()) {
			if (file.delete()) {
				PrintStream printStream = System.out;
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("file Deleted :");
				stringBuilder.append(url);
				printStream.println(stringBuilder.toString());
			} else {
				PrintStream printStream2 = System.out;
				StringBuilder stringBuilder2 = new StringBuilder();
				stringBuilder2.append("file not Deleted :");
				stringBuilder2.append(url);
				printStream2.println(stringBuilder2.toString());
			}
		}
		// The row is removed even when the file was missing or could not be deleted, so the list
		// follows the user's choice rather than the disk.
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		// An empty album closes its screen. The cast relies on the adapter's context being an
		// Activity.
		if (adapter.items.size() == 0 && adapter.context != null) {
			((Activity) adapter.context).finish();
		}
	}

	public final MyUniversalAdapter adapter;
	public final String url;
	public final int position;
}
