/*
 * Home screen for the blend features, with a back button and two entries: one opens PhotoMix, the
 * other logs an analytics event and opens BlendFrames with extras that pick the feature and frame.
 * When the remote config flag nativeAdEnabled is the string "true" and an ad unit id is set, a
 * native ad is loaded in the background and shown in the fl_adplaceholder frame. The activity
 * keeps at most one loaded NativeAd in nativeAd. It destroys the previous one when a new ad
 * arrives, and destroys the current one in onDestroy.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.BlendFrames;

import unnamed.NativeAdHelpers;

public class PhotoBlend extends AppCompatActivity {

    public LinearLayout photo_mix,blend_frames;
    public ImageView back;
    public NativeAd nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blend);


        photo_mix = findViewById(R.id.photo_mix);
        blend_frames = findViewById(R.id.blend_frames);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        photo_mix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoBlend.this, PhotoMix.class));
            }
        });

        blend_frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent only when SplashActivity has created its analytics instance;
                // otherwise the click just opens the next screen.
                Bundle params  = NativeAdHelpers.createBundleTwoPairs("content_type", "blend_frame","Activity","home");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", params);
                }
                // FROM_FEATURE "BLEND" and FRAME_ID 2 are passed for BlendFrames to read.
                startActivity(new Intent(PhotoBlend.this,BlendFrames.class).putExtra("FROM_FEATURE", "BLEND").putExtra("FRAME_ID",2));
            }
        });

        // The flag is held as a string, so null or any value other than "true" skips loading the
        // ad.
        if (CloudDatabase.INSTANCE.nativeAdEnabled != null && CloudDatabase.INSTANCE.nativeAdEnabled.equals("true")) {
            loadUnifiedNativeAD();
        }

    }



    @Override
    protected void onDestroy() {
        // Releases the ad held by this screen; it is cleared so that any later access sees no ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    private void loadUnifiedNativeAD() {
        // A null or empty ad unit id means no request is made.
        if (CloudDatabase.INSTANCE!=null && CloudDatabase.INSTANCE.nativeAdUnitId!=null && !CloudDatabase.INSTANCE.nativeAdUnitId.equals("")) {
            AdLoader.Builder builder = new AdLoader.Builder(PhotoBlend.this, CloudDatabase.INSTANCE.nativeAdUnitId);
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        // OnNativeAdLoadedListener implementation.
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // The ad arrives asynchronously and may land after the screen is
                            // closing or being recreated; it is destroyed there because no view
                            // will show it.
                            if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                unifiedNativeAd.destroy();
                                return;
                            }
                            // Only one ad is kept; the older one is destroyed before it is
                            // replaced, so it is not left holding resources.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            FrameLayout frameLayout =
                                    findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_home_list_style, null);
                            populateNativeAdView(unifiedNativeAd, adView);
                            // Clears whatever the placeholder held, including its background, so
                            // only the new ad view remains.
                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundResource(0);
                            frameLayout.addView(adView);
                        }
                    });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // A failed load is ignored, and the placeholder keeps what it already had.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            }).build();

            NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
        }
    }

    /**
     * Fills the inflated ad layout asset by asset. Each optional asset that is null is hidden:
     * body, icon, price and store with GONE, which frees their space; call to action, star rating
     * and advertiser with INVISIBLE, which keeps the layout stable.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        NativeAdHelpers.assignMediaAndViews(adView, mediaView, R.id.ad_title, R.id.ad_body, R.id.ad_call_to_action);

        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_advertiser);

        // The nested helper calls run innermost first, starting from the headline view and then
        // the media. The value they return is checked for null to decide whether the body view is
        // hidden or filled with the ad body.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_headline), adView)) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }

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

        // Lifecycle callbacks are attached only when the ad carries video; onVideoEnd just defers
        // to the default behaviour.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);


        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
        }
    }


}
