/*
 * Row holder for the frame grid. It looks up the row's four image views once, so each bind reuses
 * them instead of searching the view tree again.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class NewFrameAdapter$StringViewHolder extends RecyclerView.ViewHolder {
    public ImageView badge;
    public ImageView menuIcon;
    /**
     * Hidden by the download task once a download finishes, whether or not it succeeded.
     */
    public ImageView overlay;
    public ImageView thumbnail;

    public NewFrameAdapter$StringViewHolder(NewFrameAdapter adapter, View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(2131362220);
        this.overlay = itemView.findViewById(2131362124);
        this.badge = itemView.findViewById(2131362623);
        this.menuIcon = itemView.findViewById(2131362100);
    }
}
