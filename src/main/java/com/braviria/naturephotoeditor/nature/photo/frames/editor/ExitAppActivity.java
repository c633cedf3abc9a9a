/*
 * Shows an exit screen with two groups of up to four promoted-app images, buttons to stay, quit or
 * go home, a rating prompt and, when the remote settings allow it, a native ad. onCreate binds the
 * views and applies visibility, images and click targets from the string fields of
 * CloudDatabase.INSTANCE. It then decides whether to call loadUnifiedNativeAD, which builds an
 * AdLoader; its callback inflates an ad layout, fills it through populateNativeAdView and places
 * it in the exit placeholder. The nativeAd field is shared between that callback and onDestroy, so
 * only the latest ad is held and it is released with the activity.
 * CloudDatabase.INSTANCE.nativeAdShownLast carries the alternate-visit state from one opening of
 * this screen to the next.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.NativeAdHelpers;

public class ExitAppActivity extends AppCompatActivity {

    public Button cancel, exit;
    public ImageView ind_one, ind_two, ind_three, ind_four, non_ind_one, non_ind_two, non_ind_three, non_ind_four;
    public LinearLayout nonIndianApps, indianApps;
    public ImageView home_act;

    /**
     * The ad currently shown in the placeholder, or null; it is destroyed when a newer ad replaces
     * it and in onDestroy.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.exitappdialog);

        nonIndianApps = findViewById(R.id.nonIndian_apps);
        indianApps = findViewById(R.id.ind_apps);

        ind_one = findViewById(R.id.ind_one);
        ind_two = findViewById(R.id.ind_two);
        ind_three = findViewById(R.id.ind_three);
        ind_four = findViewById(R.id.ind_four);

        non_ind_one = findViewById(R.id.non_ind_one);
        non_ind_two = findViewById(R.id.non_ind_two);
        non_ind_three = findViewById(R.id.non_ind_three);
        non_ind_four = findViewById(R.id.non_ind_four);

        home_act = findViewById(R.id.home_icon);

        // When appsVisible is null, both groups keep the visibility set in the layout; any
        // non-null value other than exactly "true" (case-sensitive, so "TRUE" hides them) hides
        // both groups.
        if(CloudDatabase.INSTANCE.appsVisible != null) {
            if (!CloudDatabase.INSTANCE.appsVisible.equals("true")) {
                nonIndianApps.setVisibility(View.GONE);
                indianApps.setVisibility(View.GONE);
            }
            else{
                nonIndianApps.setVisibility(View.VISIBLE);
                indianApps.setVisibility(View.VISIBLE);
            }
        }

        // The whole first group, all four slots, is processed only when indOneImage is non-null.
        // An empty image string hides a slot; a non-empty one is loaded by Glide, showing the
        // playsstore drawable until the image arrives.
        if(CloudDatabase.INSTANCE.indOneImage != null){
            if(!CloudDatabase.INSTANCE.indOneImage.equals("")){
                ind_one.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.indOneImage).placeholder(R.drawable.playsstore).into(ind_one);

                ind_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is read from CloudDatabase.INSTANCE when the image is tapped,
                        // not when the listener is set, so a link updated later is the one opened.
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.indOneLink));
                        startActivity(intento1);
                    }
                });

            }else{
                ind_one.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.indTwoImage.equals("")){
                ind_two.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.indTwoImage).placeholder(R.drawable.playsstore).into(ind_two);

                ind_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.indTwoLink));
                        startActivity(intento1);

                    }
                });
            }else{
                ind_two.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.indThreeImage.equals("")){
                ind_three.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.indThreeImage).placeholder(R.drawable.playsstore).into(ind_three);

                ind_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.indThreeLink));
                        startActivity(intento1);

                    }
                });
            }
            else {
                ind_three.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.indFourImage.equals("")){
                ind_four.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.indFourImage).placeholder(R.drawable.playsstore).into(ind_four);

                ind_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.indFourLink));
                        startActivity(intento1);

                    }
                });
            }
            else {
                // With the fourth image missing, INVISIBLE keeps the fourth slot's space while the
                // third image is shown; when the third is also hidden, GONE removes the slot
                // entirely.
                if (ind_three.getVisibility() == View.VISIBLE)
                    ind_four.setVisibility(View.INVISIBLE);
                else
                    ind_four.setVisibility(View.GONE);
            }
        }


        // The second group follows the same rules as the first, gated only by nonIndOneImage being
        // non-null.
        if(CloudDatabase.INSTANCE.nonIndOneImage != null){
            if(!CloudDatabase.INSTANCE.nonIndOneImage.equals("")){
                non_ind_one.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.nonIndOneImage).placeholder(R.drawable.playsstore).into(non_ind_one);

                non_ind_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.nonIndOneLink));
                        startActivity(intento1);

                    }
                });
            }else{
                non_ind_one.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.nonIndTwoImage.equals("")){
                non_ind_two.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.nonIndTwoImage).placeholder(R.drawable.playsstore).into(non_ind_two);

                non_ind_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.nonIndTwoLink));
                        startActivity(intento1);

                    }
                });
            }else{
                non_ind_two.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.nonIndThreeImage.equals("")){
                non_ind_three.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.nonIndThreeImage).placeholder(R.drawable.playsstore).into(non_ind_three);

                non_ind_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.nonIndThreeLink));
                        startActivity(intento1);

                    }
                });
            }else{
                non_ind_three.setVisibility(View.GONE);
            }

            if(!CloudDatabase.INSTANCE.nonIndFourImage.equals("")){
                non_ind_four.setVisibility(View.VISIBLE);
                Glide.with(this).load(CloudDatabase.INSTANCE.nonIndFourImage).placeholder(R.drawable.playsstore).into(non_ind_four);

                non_ind_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intento1 = new Intent(Intent.ACTION_VIEW, Uri.parse(CloudDatabase.INSTANCE.nonIndFourLink));
                        startActivity(intento1);

                    }
                });
            }else{
                // Same rule as the first group: the empty fourth slot keeps its space only while
                // the third image is visible.
                if(non_ind_three.getVisibility() == View.VISIBLE)
                    non_ind_four.setVisibility(View.INVISIBLE);
                else
                    non_ind_four.setVisibility(View.GONE);
            }

        }


        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only this screen closes; the activity underneath is shown again.
                finish();
            }
        });

        exit = findViewById(R.id.exit);
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back action runs first, then finishAffinity finishes this activity and the
                // activities below it in the task that share its affinity, which closes the app's
                // screens.
                onBackPressed();
                finishAffinity();

            }
        });

        home_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mMainActIntent = new Intent(ExitAppActivity.this, Home.class);
                // Home receives the string extra "fromSave" with the value "true".
                mMainActIntent.putExtra("fromSave", "true");
                startActivity(mMainActIntent);
                // After Home starts, the back action runs on this screen, which by default
                // finishes it so Home is not stacked on top of it.
                onBackPressed();
            }


        });

        // Until the app is rated, the exit screen also asks for a rating (the Rating screen).
        rateUs();

        // The ad step comes last because its early returns end onCreate, and every view and
        // listener above has to be set up before then. It runs only when nativeAdEnabled is "true"
        // and the alternate, exit and fallback settings are all non-null.
        if (CloudDatabase.INSTANCE.nativeAdEnabled != null && CloudDatabase.INSTANCE.nativeAdEnabled.equals("true") &&
                CloudDatabase.INSTANCE.nativeAdAlternate != null && CloudDatabase.INSTANCE.exitNativeAd != null &&
                CloudDatabase.INSTANCE.nativeAdFallback != null) {

            // Example of alternate mode: on the first visit nativeAdShownLast is false, so it
            // becomes true and the ad loads; on the next visit it is true, so it is reset to false
            // and onCreate returns without loading. This branch does not read exitNativeAd or
            // nativeAdFallback.
            if (CloudDatabase.INSTANCE.nativeAdAlternate.equals("true")) {
                // In alternate mode the ad is loaded only on every other visit
                if (CloudDatabase.INSTANCE.nativeAdShownLast) {
                    CloudDatabase.INSTANCE.nativeAdShownLast = false;
                    return;
                } else {
                    CloudDatabase.INSTANCE.nativeAdShownLast = true;
                }
            }
            else if(CloudDatabase.INSTANCE.nativeAdFallback.equals("true") || !CloudDatabase.INSTANCE.exitNativeAd.equals("true"))
                return;

            loadUnifiedNativeAD();
        }

    }

    /**
     * Nothing is requested when the ad unit id is null or empty. Each call builds a new loader,
     * and any earlier ad is replaced only when a new one arrives.
     */
    private void loadUnifiedNativeAD(){

        if (null != CloudDatabase.INSTANCE && CloudDatabase.INSTANCE.nativeAdId != null && !CloudDatabase.INSTANCE.nativeAdId.equals("")) {

            AdLoader.Builder builder = new AdLoader.Builder(ExitAppActivity.this, CloudDatabase.INSTANCE.nativeAdId);
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativead) {
                            // An ad can arrive after the user has left or while the activity is
                            // being recreated; it is destroyed at once so it is not held by a
                            // screen that will not show it.
                            if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                nativead.destroy();
                                return;
                            }
                            // The previous ad is destroyed before the field is overwritten,
                            // because otherwise it could no longer be reached and released.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = nativead;
                            FrameLayout frameLayout =
                                    findViewById(R.id.fl_adplaceholder_exit);
                            // The layout is inflated without a parent because it is attached to
                            // the placeholder below; it must be filled before it is added.
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.nativeadmediumchanged, null);
                            populateNativeAdView(nativead,adView);
                            // Clearing the placeholder first keeps exactly one ad view in it, and
                            // setting background resource 0 removes the placeholder's background
                            // once the ad is shown.
                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundResource(0);
                            frameLayout.addView(adView);
                        }
                    });
            NativeAdOptions options = new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();
            builder.withNativeAdOptions(options);
            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    }).build();

            NativeAdHelpers.loadAdWithDefaultRequest(adLoader);

        }

    }

    private void rateUs(){
        // The dialog is requested only while AppHelper.isRated reports false, so it is not shown
        // again after a rating.
        if (!AppHelper.isRated(this)) {
            AppHelper.openRateDialog(this);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad held by the field and clears the field, so a callback that arrives later
        // starts from null.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * The getter calls below, such as getBodyView and getIconView, return the views registered on
     * adView, so the binding helper calls come first. Each optional asset is then either shown
     * with its value or hidden when the ad has none.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        NativeAdHelpers.assignMediaAndViews(adView, (MediaView)adView.findViewById(R.id.ad_media),R.id.primary, R.id.ad_app_icon, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(
                adView, R.id.ad_body, R.id.secondary, R.id.tv_age, R.id.ad_sponsored_label);
        TextView headline = (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_headline);
        MediaView mediaView = NativeAdHelpers.bindHeadlineGetMedia(nativeAd, headline, adView);
        String body = NativeAdHelpers.setMediaAndGetBody(nativeAd, mediaView);
        if (body == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());

        // INVISIBLE, unlike GONE, keeps the button's space in the ad layout, so the layout does
        // not shift when an ad has no call to action; star rating and advertiser use the same
        // choice.
        if(nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else
            NativeAdHelpers.bindIconView(nativeAd,(ImageView) adView.getIconView(), adView, View.VISIBLE);

        if(nativeAd.getPrice() == null){
            adView.getPriceView().setVisibility(View.GONE);
        } else
            ((TextView) NativeAdHelpers.setPriceViewVisibility(adView,View.GONE)).setText(nativeAd.getPrice());

        if(nativeAd.getStore() == null){
            adView.getStoreView().setVisibility(View.GONE);
        } else
            ((TextView) NativeAdHelpers.setStoreViewVisibility(adView,View.GONE)).setText(nativeAd.getStore());

        if(nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else
            NativeAdHelpers.bindStarRating(nativeAd,(RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);

        if(nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else
            NativeAdHelpers.bindAdvertiser(nativeAd,(TextView) adView.getAdvertiserView(), adView, View.VISIBLE);

        // The video lifecycle callbacks are attached only when the ad has video content; the end
        // handler only calls the default implementation.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


}
