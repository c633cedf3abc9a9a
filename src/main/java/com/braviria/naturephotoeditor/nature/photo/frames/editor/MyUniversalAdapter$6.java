/*
 * Cancel button of the download prompt from showDownloadDialog; it dismisses the prompt without
 * downloading anything.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class MyUniversalAdapter$6 implements DialogInterface.OnClickListener {
	public MyUniversalAdapter$6(MyUniversalAdapter myUniversalAdapter) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
