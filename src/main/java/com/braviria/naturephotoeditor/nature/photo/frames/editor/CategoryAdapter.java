/*
 * RecyclerView adapter for category rows: it inflates cat_item into a
 * CategoryAdapter$CategoryViewHolder holding the row's image and title views. onBindViewHolder
 * casts each holder back to that type, which holds because RecyclerView only passes back holders
 * this adapter created.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryAdapter extends RecyclerView.Adapter {
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_item, parent, false);
        return new CategoryAdapter$CategoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryAdapter$CategoryViewHolder categoryHolder = (CategoryAdapter$CategoryViewHolder) holder;
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
