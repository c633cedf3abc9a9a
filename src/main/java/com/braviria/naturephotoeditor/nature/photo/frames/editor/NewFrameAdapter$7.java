/*
 * Renders a loaded native ad into a row's ad container. If the host activity is finishing or
 * changing configuration, the ad is destroyed and dropped. Otherwise it replaces the adapter's
 * previous ad, inflates a NativeAdView and registers its asset views through NativeAdHelpers. It
 * fills each asset the ad has and hides the views of those it lacks. The adapter context must be
 * an Activity, since it is cast for these checks and for the inflater.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.NativeAdHelpers;

public class NewFrameAdapter$7 implements NativeAd.OnNativeAdLoadedListener {
    public final NewFrameAdapter adapter;
    public final View view;

    public NewFrameAdapter$7(NewFrameAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroying the ad here releases it, because no view will ever show it.
        if (((Activity) this.adapter.context).isFinishing() || ((Activity) this.adapter.context).isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The adapter keeps a single ad; the old one is destroyed before the field is overwritten
        // so it is released.
        if (this.adapter.nativeAd != null) {
            this.adapter.nativeAd.destroy();
        }
        this.adapter.nativeAd = nativeAd;
        // The container is looked up in the row view passed when this listener was built.
        FrameLayout frameLayout = this.view.findViewById(2131361865);
        // Inflated with no parent; it joins the container only at the end.
        NativeAdView adView = (NativeAdView) ((Activity) this.adapter.context).getLayoutInflater().inflate(2131558649, null);
        // Media, headline, body and the other asset views are registered by resource id so the SDK
        // can track them.
        NativeAdHelpers.assignMediaAndViews(adView, (MediaView) adView.findViewById(2131361883), 2131361882, 2131361879, 2131361880);
        NativeAdHelpers.assignAssetViews(adView, 2131361877, 2131361884, 2131361885, 2131361886);
        // The headline and media are bound first. For each optional asset the ad lacks, its view
        // is hidden.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, 2131361876), adView)) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }
        // The call to action uses INVISIBLE rather than GONE, so its layout space is kept; star
        // rating and advertiser below do the same.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelpers.bindIconView(nativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setPriceViewVisibility(adView, View.GONE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setStoreViewVisibility(adView, View.GONE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // Video callbacks are attached only when the media actually holds video.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new NewFrameAdapter$12());
        }
        // Clearing first keeps repeated loads from stacking ad views, and setting the background
        // to 0 removes any background resource the container had.
        frameLayout.removeAllViews();
        frameLayout.setBackgroundResource(0);
        frameLayout.addView(adView);
    }
}
