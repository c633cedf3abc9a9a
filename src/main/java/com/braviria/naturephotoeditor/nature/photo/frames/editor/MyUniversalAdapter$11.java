/*
 * NO button of the delete confirmation built in $4; it cancels the dialog and leaves both the file
 * and the list untouched.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.DialogInterface;

public class MyUniversalAdapter$11 implements DialogInterface.OnClickListener {
	public MyUniversalAdapter$11(MyUniversalAdapter myUniversalAdapter) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}

}
