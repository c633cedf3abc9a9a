/*
 * Runs the face-swap processing screen. It sets shared flags on CommonMethods.INSTANCE, copies the
 * user bitmap and both image names from it, shows a loading animation and, if enabled remotely, a
 * native ad. It then starts a NetworkTask that passes the names to ApiHandler$ApiRequestTask. A
 * local "aborted_notifications" broadcast triggers aborted(), which shows a blocking dialog whose
 * button returns to Home. A connectivity receiver shows or hides a no-internet bottom sheet while
 * the screen is open. Back presses are ignored.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.io.ByteArrayOutputStream;

import unnamed.NativeAdHelpers;

public class ProcessingActivity extends AppCompatActivity {
    public FrameLayout native_ad_processing;
    public TextView loadingText;
    /**
     * Failure dialog built by aborted(). It is kept so a repeated call and onDestroy can dismiss
     * the one currently on screen.
     */
    public Dialog faceIssue;
    /**
     * userBitmap and the two name fields are copied from CommonMethods.INSTANCE in onCreate and
     * read by NetworkTask when it builds the request.
     */
    public Bitmap userBitmap;
    public String userImageName, userSelectedImageName;
    public ImageView processingGig, userImageProcess;
    public ApiHandler apiHandler;
    public NativeAd nativeAd;
    /**
     * Kept so the connectivity receiver can tell whether the sheet is already showing before
     * building another.
     */
    public BottomSheetDialog noInternetBottomSheet;
    public boolean isEnhance;

    public NetworkChangeReceiver networkChangeReceiver;
    /**
     * Each broadcast received on the local "aborted_notifications" action calls aborted(), which
     * shows the failure dialog unless the activity is finishing.
     */
    public BroadcastReceiver abortedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String taskResult = intent.getStringExtra("image_name");
            aborted();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window contents out of screenshots and screen recordings, and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.faceswap_activity_processing);
        loadingText = findViewById(R.id.loadingText);
        processingGig = findViewById(R.id.processing_gig);
        // The flags are set before any request is sent, so code reading them sees a request as
        // active from the moment this screen is created. aborted() later clears isRequestActive,
        // and the try-again button clears the two screen flags.
        if (CommonMethods.INSTANCE != null) {
            CommonMethods.INSTANCE.isProcessingStarted = true;
            CommonMethods.INSTANCE.isProcessingScreenOpen = true;
            // The chained assignment sets all three pending flags to true in one statement.
            CommonMethods.INSTANCE.faceSwapPending = CommonMethods.INSTANCE.resultPending = CommonMethods.INSTANCE.isResultPending = true;
            CommonMethods.INSTANCE.isRequestActive = true;
        }


        Glide.with(ProcessingActivity.this)
                .load(R.drawable.faceswap_processing)
                .into(processingGig);

        // Both receivers registered here are unregistered in onDestroy, so the two places must
        // stay paired.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(abortedReceiver,
                new IntentFilter("aborted_notifications"));


        // The flag stays false both when the extra is absent and when it is present without a
        // boolean value. sendRequest passes it to ApiHandler$ApiRequestTask.
        if (getIntent().hasExtra("isEnahnce")) {
            isEnhance = getIntent().getBooleanExtra("isEnahnce", false);
            String msg = isEnhance ? "true" : "false";


        }
        userImageProcess = findViewById(R.id.user_image_process);
        native_ad_processing = findViewById(R.id.native_ad_processing);

        // Only non-null values are copied. A missing name leaves its field null, and sendRequest
        // then skips the request.
        if (CommonMethods.INSTANCE.userBitmap != null) {
            userBitmap = CommonMethods.INSTANCE.userBitmap;
            Glide.with(ProcessingActivity.this).load(userBitmap).into(userImageProcess);
        }
        if (CommonMethods.INSTANCE.userImageName != null) {
            userImageName = CommonMethods.INSTANCE.userImageName;
        }
        if (CommonMethods.INSTANCE.userSelectedImageName != null) {
            userSelectedImageName = CommonMethods.INSTANCE.userSelectedImageName;
        }

        // The ad is shown only when the remote flag is exactly the string "true". A null flag or
        // any other value, such as "TRUE", hides the container.
        if (CloudDatabase.INSTANCE.processingNativeAdEnabled != null) {
            if (CloudDatabase.INSTANCE.processingNativeAdEnabled.equals("true")) {
                loadUnifiedNativeAD();
            } else {
                if (native_ad_processing != null)
                    native_ad_processing.setVisibility(View.GONE);
            }
        } else {
            if (native_ad_processing != null)
                native_ad_processing.setVisibility(View.GONE);
        }

        // The task runs sendRequest on a background thread. Its result is always null, and
        // onFinished does nothing with it.
        new NetworkTask(ProcessingActivity.this).execute();

    }

    /**
     * PNG is lossless, so the quality of 100 has no effect on the output. NO_WRAP yields a single
     * line with no newline characters. A null bitmap returns the fixed literal below rather than
     * null.
     */
    public static String convertBitmapToBase64(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP);
        } else return "Hello";
    }


    /**
     * Static nested task that reaches the screen's fields through the activity reference given by
     * onCreate. It writes apiHandler from its background thread.
     */
    public static class NetworkTask extends AsyncTask<Void, Void, String> {
        public final ProcessingActivity activity;

        private NetworkTask(ProcessingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(Void... voids) {
            return sendRequest();
        }

        @Override
        public void onPostExecute(String result) {
            onFinished();
        }

        /**
         * With a null or empty API id, no handler is created and no request starts. The handler is
         * built once under a lock on ApiHandler.class, so two tasks cannot each create one. After
         * that, the shared instance keeps the id it was first built with.
         */
        public String sendRequest() {
            if (CloudDatabase.INSTANCE.faceSwapApiId != null && !CloudDatabase.INSTANCE.faceSwapApiId.equals("")) {
                String apiId = CloudDatabase.INSTANCE.faceSwapApiId;
                // Shared ApiHandler, created once for the configured API id
                ApiHandler handler;
                synchronized (ApiHandler.class) {
                    if (ApiHandler.instance == null) {
                        ApiHandler.instance = new ApiHandler(apiId);
                    }
                    handler = ApiHandler.instance;
                }
                activity.apiHandler = handler;
                // Both image names must be non-empty. The array passes them first, then two fixed
                // "string" values and the app tag, while isEnhance goes to the task constructor.
                if (activity.userImageName != null && !activity.userImageName.isEmpty() && activity.userSelectedImageName != null && !activity.userSelectedImageName.isEmpty()) {
                    new ApiHandler$ApiRequestTask(activity.apiHandler, activity, activity.isEnhance)
                            .execute(new String[]{activity.userImageName, activity.userSelectedImageName, "string", "string", "NaturePhotoFramesandEditor"});
                }
            }

            return null;
        }

        public void onFinished() {
        }
    }

    /**
     * Null-checks the view so a call does nothing when loadingText was not found in the layout.
     */
    public void addLoadingText() {

        if (loadingText != null) {
            loadingText.setText(R.string.faceswap_please_wait_we_re_currently_working_on_your_results);
        }
    }


    private void loadUnifiedNativeAD() {
        boolean showAd = false;

        // The ad loads only when a non-empty unit id is configured. Otherwise the method returns
        // without touching the container, which keeps its layout visibility.
        if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.nativeAdUnitId != null && !CloudDatabase.INSTANCE.nativeAdUnitId.equals(""))
            showAd = true;

        if (showAd) {
            AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.INSTANCE.nativeAdUnitId);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    // The ad can arrive after the screen is gone or is being recreated. In that
                    // case it is destroyed at once, since no view will show it and onDestroy has
                    // already run or will not see it.
                    if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                        unifiedNativeAd.destroy();
                        return;
                    }
                    // Any earlier ad is destroyed before the new one is kept, so at most one
                    // loaded ad is held at a time and onDestroy releases the last one.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    FrameLayout frameLayout = findViewById(R.id.native_ad_processing);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.faceswap_small_native_ad, null);
                    populateNativeAdView(unifiedNativeAd, adView);
                    frameLayout.removeAllViews();
                    // Clearing the background resource removes the container's layout background
                    // once the ad view fills it.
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

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load hides the container rather than leaving an empty area on
                    // screen.
                    if (native_ad_processing != null)
                        native_ad_processing.setVisibility(View.GONE);
                }
            }).build();


            NativeAdHelpers.loadAdWithDefaultRequest(adLoader);

        }
    }

    /**
     * Binds the ad's assets into adView. Each null optional asset hides its view: body, icon,
     * price and store use GONE so they take no space, while call to action, star rating and
     * advertiser use INVISIBLE so the layout keeps their space.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the media view and the other ad assets.
        NativeAdHelpers.assignMediaAndViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser), adView)) == null) {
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

        // Get the video controller for the nativeAd.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Updates the UI to say whether or not this nativeAd has a video asset.
        if (vc.hasVideoContent()) {
            // The callback only forwards onVideoEnd to the default implementation, so the end of a
            // video triggers nothing here.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Does nothing while the activity is finishing, so a late broadcast cannot show a dialog over
     * a closing window. Otherwise it clears isRequestActive, logs a failure event when analytics
     * is available, and replaces any showing dialog with a new one.
     */
    public void aborted() {

        if (!isFinishing()) {
            if (CommonMethods.INSTANCE != null)
                CommonMethods.INSTANCE.isRequestActive = false;
            Bundle params = NativeAdHelpers.createBundle("content_type", "Request_failed");
            if (SplashActivity.mFirebaseAnalytics != null) {
                SplashActivity.mFirebaseAnalytics.logEvent("FaceSwapRequestFailedAborted", params);

            }
            if (faceIssue != null && faceIssue.isShowing()) {
                faceIssue.dismiss();
            }
            faceIssue = new Dialog(ProcessingActivity.this);
            faceIssue.requestWindowFeature(Window.FEATURE_NO_TITLE);
            faceIssue.setContentView(R.layout.faceswap_dialog_face_issue);
            // Full width and content height, centered, on a transparent window background set on
            // the next line.
            faceIssue.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, faceIssue.getWindow());
            faceIssue.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable, so back presses and outside taps cannot close it and the try-again
            // button is the way out.
            faceIssue.setCancelable(false);
            faceIssue.show();
            TextView tryAgain = faceIssue.findViewById(R.id.try_again_btn);
            tryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (faceIssue.isShowing()) {
                        faceIssue.dismiss();
                    }
                    // Home opens only when CommonMethods.INSTANCE exists. Otherwise the tap just
                    // dismisses the dialog, and the screen stays open with back presses ignored.
                    if (CommonMethods.INSTANCE != null) {
                        CommonMethods.INSTANCE.isProcessingStarted = false;
                        CommonMethods.INSTANCE.isProcessingScreenOpen = false;
                        Intent intent = new Intent(ProcessingActivity.this, Home.class);
                        intent.putExtra("fromSave", "true");
                        {
                            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Home in
                            // the task instead of stacking a new copy on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        overridePendingTransition(
                                R.anim.faceswap_fade_in,   // enter
                                R.anim.faceswap_fade_out  // exit
                        );
                        // Finishing removes the processing screen, so it is not left beneath Home.
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Back presses are swallowed, so this screen closes only through its own dialog flow or other
     * code that finishes it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Dismisses a showing dialog so its window is not leaked, then destroys the held ad and
     * unregisters both receivers from onCreate. Unregistering a receiver that was never registered
     * throws an exception, so this cleanup relies on onCreate having registered both.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (faceIssue != null && faceIssue.isShowing()) {
            faceIssue.dismiss();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        unregisterReceiver(networkChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(abortedReceiver);
    }


    /**
     * Inner class so it can read and write the sheet field. When the network is lost it shows the
     * sheet once, and when connectivity returns it dismisses it.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (isFinishing()) return;
                if (noInternetBottomSheet == null || !noInternetBottomSheet.isShowing())
                    noInternetDialog();

            } else {
                if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                    noInternetBottomSheet.dismiss();
                }
            }
        }
    }

    /**
     * Acts as a toggle. If the sheet is showing and still attached to a window, it is dismissed.
     * If it is not showing, a new non-cancelable sheet is built and shown. A showing sheet whose
     * window is detached is left alone.
     */
    final void noInternetDialog() {
        if (isFinishing()) return;
        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            if (noInternetBottomSheet.getWindow() != null && noInternetBottomSheet.getWindow().getDecorView().getParent() != null)
                noInternetBottomSheet.dismiss();
        } else {
            noInternetBottomSheet = new BottomSheetDialog(this, 0);
            noInternetBottomSheet.setContentView(R.layout.dialog_no_internet);
            noInternetBottomSheet.setCancelable(false);
            TextView goOffline = noInternetBottomSheet.findViewById(R.id.go_offline_btn);
            if (noInternetBottomSheet != null)
                noInternetBottomSheet.show();
            if (goOffline != null)
                goOffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button opens the system data roaming settings screen. The sheet
                        // stays up until the receiver sees connectivity return.
                        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                        startActivity(intent);
                    }
                });
        }
    }
}
