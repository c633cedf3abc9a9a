package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * List row holding a native ad; the inflated row is the NativeAdView itself.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView adView;

    public UnifiedNativeAdViewHolder(View view) {
        super(view);
        this.adView = (NativeAdView) view;
    }
}
