/*
 * View holder that finds a category row's catImg image and catTitle text once, when the row is
 * created, so later binds reuse both references.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryAdapter$CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public CategoryAdapter$CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.catImg);
        this.title = itemView.findViewById(R.id.catTitle);
    }
}
