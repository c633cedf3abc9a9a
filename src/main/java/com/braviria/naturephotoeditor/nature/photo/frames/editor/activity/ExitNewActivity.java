/*
 * Exit screen offering two shortcuts, a go-back button, an exit button and an optional native ad.
 * The face swap row opens FaceSwapFramesActivity directly, while the frames row walks a permission
 * chain: a click requests storage, a storage grant in onRequestPermissionsResult requests camera,
 * and a camera grant opens BlendFrames. Each denial logs an analytics event and shows a
 * non-cancelable dialog whose positive button asks again and whose negative button finishes the
 * screen. The ad is loaded only when remote config allows it, and the nativeAd field owns the
 * single ad on screen until it is replaced or the activity is destroyed.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;

import unnamed.NativeAdHelpers;

public class ExitNewActivity extends AppCompatActivity {
    /**
     * Shortcut rows and text buttons, bound in onCreate before their click listeners are set.
     */
    public RelativeLayout framesFeature, aiFeatures;
    public TextView goBack, exitApp;
    /**
     * Both request codes are matched in onRequestPermissionsResult. The storage code covers
     * READ_MEDIA_IMAGES on API 33+, READ_EXTERNAL_STORAGE on API 30-32 and the external storage
     * pair below that.
     */
    public static final int PERMISSION__STORAGE_REQUEST_CODE = 200;
    /**
     * Request code whose grant opens BlendFrames and whose denial shows showPermisionDialog1.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;

    /**
     * Container for the native ad; it is hidden when ads are off or the load fails.
     */
    public FrameLayout adAtExit;
    /**
     * The ad currently shown, held so it can be destroyed when replaced or in onDestroy; null
     * before a load succeeds and after destruction.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        adAtExit = findViewById(R.id.adAtExit);
        aiFeatures = findViewById(R.id.aiFeatures);
        framesFeature = findViewById(R.id.featuresFeature);
        goBack = findViewById(R.id.goBack);
        exitApp = findViewById(R.id.exitApp);

        // The ad is loaded only when nativeAdFlag is exactly the string "true"; null, "false" or
        // any other value hides the container instead, so no space is kept for it.
        if (CloudDatabase.INSTANCE.nativeAdFlag != null) {
            if (CloudDatabase.INSTANCE.nativeAdFlag.equals("true")) {
                loadUnifiedNativeAD();
            } else {
                if(adAtExit!=null)
                    adAtExit.setVisibility(View.GONE);
            }
        } else {
            if(adAtExit!=null)
                adAtExit.setVisibility(View.GONE);
        }

        // The face swap row is shown or removed from layout according to the remote
        // aiFeaturesEnabled flag; its listener is set either way.
        if(CloudDatabase.INSTANCE.aiFeaturesEnabled){
            aiFeatures.setVisibility(View.VISIBLE);
        }else {
            aiFeatures.setVisibility(View.GONE);
        }

        // Copies a non-empty remote featureValue into the shared CommonMethods singleton before
        // opening FaceSwapFramesActivity; a null or empty value, or a null singleton, leaves
        // selectedFeature as it was.
        aiFeatures.setOnClickListener(view -> {
            if (CommonMethods.INSTANCE != null && CloudDatabase.INSTANCE.featureValue != null && !CloudDatabase.INSTANCE.featureValue.equals("")) {
                 CommonMethods.INSTANCE.selectedFeature=CloudDatabase.INSTANCE.featureValue;
            }
            Intent intent1 = new Intent(this, FaceSwapFramesActivity.class);
            intent1.putExtra("FROM_FEATURE", "FACE_SWAP");
            intent1.putExtra("FRAME_ID", 1);
            startActivity(intent1);
            overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
            // Finishing after the launch keeps the exit screen out of the back stack, so back from
            // the next screen does not return here.
            finish();
        });

        // Each click asks for at most one missing permission, storage before camera, and opens
        // BlendFrames with FROM_FEATURE "DOUBLE" and FRAME_ID 3 only when both are held. Example:
        // on API 31 with READ_EXTERNAL_STORAGE granted and CAMERA denied, the storage check passes
        // and CAMERA is requested under code 201.
        framesFeature.setOnClickListener(v -> {
            // API 33 and up use READ_MEDIA_IMAGES and API 30-32 use READ_EXTERNAL_STORAGE. Older
            // versions ask for both external storage permissions together under the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                } else if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                } else {
                    // This direct launch logs no analytics events; those are logged only on the
                    // permission result path.
                    startActivity(new Intent(ExitNewActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
                    overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
                    finish();
                }
            } else if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ExitNewActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
            } else if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
            } else {
                startActivity(new Intent(ExitNewActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
                overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
                finish();
            }
        });

        // Go back reuses the system back handling; exit calls finishAffinity, which also finishes
        // the activities beneath this one in the task that share its affinity.
        goBack.setOnClickListener(view -> onBackPressed());
        exitApp.setOnClickListener(view -> finishAffinity());
    }

    /**
     * Releases the held ad before the base teardown so it is not kept past the activity.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
    /**
     * Shown after a storage denial. Because it cannot be closed by back or an outside tap, the
     * user must either let storage be requested again or leave the screen.
     */
    private void showStoragePermisionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.enable_storage_permission));

        builder.setTitle(getString(R.string.permission_required));

        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.done_), (dialog, which) -> {
            dialog.dismiss();
            // Uses the same version split as the frames row; when storage is already held the
            // positive button only closes the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                }
            } else if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ExitNewActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
            }

        });


        // Cancel finishes the exit screen instead of returning to it.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }
    /**
     * True only when CAMERA is granted; used by the positive button of showPermisionDialog1.
     */
    public boolean checkCameraPermission() {
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        return result;
    }
    /**
     * The answer arrives in onRequestPermissionsResult under the camera code.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
    }

    /**
     * Shown after a camera denial; like the storage dialog it is non-cancelable and its Cancel
     * button finishes the screen.
     */
    public void showPermisionDialog1() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.enable_storage_permission));

        builder.setTitle(R.string.permission_required);

        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.done_), (dialog, which) -> {
            // Requests CAMERA only while it is still missing, so pressing the button after a grant
            // does nothing more.
            if (!checkCameraPermission()) {
                requestCameraPermission();
            }
        });


        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }
    /**
     * Routes permission results. Only grantResults[0] is read, so for the pre-30 pair the
     * WRITE_EXTERNAL_STORAGE result alone decides. An empty result array counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            int i = grantResults[0];
        }
        // A storage grant logs an event and, if the camera is still missing, chains the camera
        // request, so one click on the frames row can lead through both prompts. When the camera
        // is already granted nothing is launched here and the user taps the row again.
        if (requestCode == PERMISSION__STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bundle bundle = NativeAdHelpers.createBundle("content_type", "storage_permissions_done");
                // Logging is skipped while the shared analytics instance held by SplashActivity is
                // null.
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("storage_permissions_done", bundle);
                }
                if (ContextCompat.checkSelfPermission(ExitNewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExitNewActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                }
            } else {
                // A denial logs the cancel event and reopens the storage dialog, whose Cancel
                // button finishes the screen.
                Bundle bundle = NativeAdHelpers.createBundle("content_type", "storage_permissions_cancel");
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("storage_permissions_cancel", bundle);
                }
                showStoragePermisionDialog();
            }
        }
        // A camera grant logs two events, one for the grant and one for the frame feature, then
        // opens BlendFrames as the frames row does when both permissions are held. Example:
        // storage granted under 200, camera prompt under 201 granted, BlendFrames starts with
        // FRAME_ID 3 and the exit screen finishes.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bundle bundle = NativeAdHelpers.createBundle("content_type", "camera_permissions_done");
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("camera_permissions_done", bundle);
                }
                Bundle frameBundle = NativeAdHelpers.createBundle("content_type", "blend_frame");
                FirebaseAnalytics frameAnalytics = SplashActivity.mFirebaseAnalytics;
                if (frameAnalytics != null) {
                    frameAnalytics.logEvent("Nature_Frames", frameBundle);
                }
                startActivity(new Intent(ExitNewActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
                overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
                finish();
            } else {
                // A denial logs the cancel event and shows showPermisionDialog1.
                Bundle bundle = NativeAdHelpers.createBundle("content_type", "camera_permissions_cancel");
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("camera_permissions_cancel", bundle);
                }
                showPermisionDialog1();
            }
        }
    }
    /**
     * Builds and starts a native ad load only when the remote unit id is non-null and non-empty;
     * otherwise nothing is requested and the container keeps its current visibility.
     */
    private void loadUnifiedNativeAD() {
        if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.nativeAdUnitId != null && !CloudDatabase.INSTANCE.nativeAdUnitId.equals("")) {
            AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.INSTANCE.nativeAdUnitId);
            builder.forNativeAd(
                    nativeAd -> {
                        // An ad delivered after the screen is finishing, destroyed or being
                        // recreated is destroyed at once, since no view will show it.
                        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Destroying the previous ad before storing the new one keeps at most one
                        // ad held.
                        if (ExitNewActivity.this.nativeAd != null) {
                            ExitNewActivity.this.nativeAd.destroy();
                        }
                        ExitNewActivity.this.nativeAd = nativeAd;
                        FrameLayout frameLayout = findViewById(R.id.adAtExit);

                        // Inflated without a parent and added to the frame only after population;
                        // removeAllViews drops any earlier ad or placeholder and
                        // setBackgroundResource(0) clears the frame's background.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_new_ads_screen1, null);
                        populateNativeAdView(nativeAd, adView);

                        frameLayout.removeAllViews();
                        frameLayout.setBackgroundResource(0);
                        frameLayout.addView(adView);
                    });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // On failure the container is hidden so no empty space remains.
            AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (adAtExit != null) {
                        adAtExit.setVisibility(View.GONE);
                    }
                }
            }).build();

            // Results reach the forNativeAd callback and the failure listener registered on this
            // loader.
            NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
        }
    }


    /**
     * Binds the ad's assets into adView; called from the load callback with a freshly inflated
     * view before it is added to the frame. Assets absent from the ad are hidden, some with GONE
     * so their space collapses and others with INVISIBLE so the layout keeps its shape.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Register the asset views with the ad view, then fill in or hide each asset
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelpers.assignMediaAndViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        if (NativeAdHelpers.setMediaAndGetBody(
                nativeAd,
                NativeAdHelpers.bindHeadlineGetMedia(
                        nativeAd,
                        (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser),
                        adView
                )
        ) == null) {
            // A null result from the helper chain hides the body view.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }

        // The call-to-action button uses INVISIBLE, keeping its space, whereas body, icon, price
        // and store use GONE.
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

        // Star rating and advertiser also use INVISIBLE when absent, so the rows around them do
        // not shift.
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

        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Lifecycle callbacks are attached only when the ad carries video; onVideoEnd adds nothing
        // beyond the base behavior.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    }
            );
        }
    }
}
