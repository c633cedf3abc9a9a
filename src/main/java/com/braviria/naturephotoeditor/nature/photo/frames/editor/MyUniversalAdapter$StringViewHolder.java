/*
 * Holds the four image views of one grid row, looked up once when the row is created. Both row
 * layouts must contain these ids, because binding calls methods on each view.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class MyUniversalAdapter$StringViewHolder extends RecyclerView.ViewHolder {

	public MyUniversalAdapter$StringViewHolder(MyUniversalAdapter myUniversalAdapter, View view) {
		super(view);
		imageView = view.findViewById(R.id.gallery_image);
		badgeView = view.findViewById(R.id.imgbadge);
		shareButton = view.findViewById(R.id.btnShare);
		deleteButton = view.findViewById(R.id.btnDelete);
	}

	public ImageView imageView;
	public ImageView badgeView;
	public ImageView shareButton;
	public ImageView deleteButton;
}
