/*
 * Glide target that receives the downloaded frame bitmap from the request started in $5. It shares
 * the progress dialog that $5 created and showed. Through outer it reaches the adapter, the URL
 * and the row holder captured there. A failed load or a failed write dismisses the dialog at once;
 * a successful save hides the badge and schedules $5$1$1.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyUniversalAdapter$5$1 extends CustomTarget<Bitmap> {
	public MyUniversalAdapter$5$1(MyUniversalAdapter$5 myUniversalAdapter$5, Dialog dialog2) {
		outer= myUniversalAdapter$5;
		dialog = dialog2;
	}

	@Override
	public void onLoadCleared(@Nullable Drawable drawable) {
	}

	@Override
	public void onLoadFailed(@Nullable Drawable errorDrawable) {
		// Without this, the non-cancelable dialog from $5 would stay on screen after a failed
		// download.
		dialog.dismiss();
	}

	@Override
	public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
		saveBitmap(bitmap);
	}

	// Writes the downloaded frame to the /Files/ folder, then closes the dialog after the configured delay
	public void saveBitmap(@NonNull Bitmap bitmap) {
		MyUniversalAdapter adapter = outer.adapter;
		String[] split = outer.url.split("/");
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(adapter.context.getPackageName());
		stringBuilder.append("/Files/");

		// The directory is getStoragePath(package name + "/Files/"), the same path the badge check and $1 read.
		File file = new File(CommonMethods.getStoragePath(stringBuilder.toString()));
		// The result of mkdirs is not checked. If creation fails, opening the stream below throws
		// FileNotFoundException, which dismisses the dialog.
		if (!file.exists()) {
			file.mkdirs();
		}
		// Values 1 to 4 are written back unchanged, so spanCount keeps whatever onBindViewHolder
		// last set.
		int i = adapter.spanCount;
		if (i == 1) {
			adapter.spanCount = 1;
		} else if (i == 2) {
			adapter.spanCount = 2;
		} else if (i == 3) {
			adapter.spanCount = 3;
		} else if (i == 4) {
			adapter.spanCount = 4;
		}

		// An existing file of the same name is overwritten, because FileOutputStream truncates it
		// on open.
		File file2 = new File(file.getPath() + File.separator + split[split.length - 1]);
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file2);
			// PNG is lossless, so Android ignores the quality value 90 for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
			// The stream is closed only on the success path; an IOException from compress or close
			// goes to the catch below.
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			dialog.dismiss();
			return;
		} catch (IOException e2) {
			System.out.println(e2.getMessage());
			dialog.dismiss();
			return;
		}

		// The badge is hidden only when the frame was written; a failed write closes the dialog at once.
		outer.holder.badgeView.setVisibility(View.GONE);
		String delay = CloudDatabase.INSTANCE.downloadDelay;
		// The delay is in milliseconds. A null value gives 2000, and "1500" gives 1.5 s. A
		// non-numeric string makes parseInt throw NumberFormatException.
		int i2 = delay != null ? Integer.parseInt(delay) : 2000;
		// new Handler() binds to the current thread's Looper, so $5$1$1 runs on the thread that
		// delivered onResourceReady.
		new Handler().postDelayed(new MyUniversalAdapter$5$1$1(this), (long) i2);
	}

	public final MyUniversalAdapter$5 outer;
	public final Dialog dialog;
}
