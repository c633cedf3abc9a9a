/*
 * Shows one of two frame category panels, single or double, chosen by the "selectedCategory"
 * intent extra, and routes each tile tap to an editor. The frame tiles go through a
 * storage-then-camera permission chain. The click handlers request one permission at a time, and
 * onRequestPermissionsResult moves from storage to camera. Once camera is granted, it opens
 * BlendFrames, using singleFramesClicked, set by the tapped tile, to choose single or double. The
 * face swap tiles skip permissions, depend on remote flags in CloudDatabase and fall back to
 * noServerDialog. A banner ad loads after layout when remote config allows it, and onDestroy
 * destroys it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.AppHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

public class SelectedCategoryActivity extends AppCompatActivity {
    /**
     * One of these two panels is shown per the selectedCategory extra. When the extra is missing
     * or null, both keep their layout visibility.
     */
    public LinearLayout singleFramesCategory,doubleFramesCategory;
    public String selectedCategory;
    public CardView singleFaceSwap;
    public RelativeLayout singleFrames;
    public RelativeLayout dualAiFrames;
    public RelativeLayout doubleFrames;
    /**
     * The tile handlers pass the literals 2 and 1 rather than these constants, so the values must
     * stay in step with them.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    public static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Written by the frame tile handlers before they request anything, and read when camera is
     * granted. A retry from the camera dialog keeps the value from the tile first tapped.
     */
    public boolean singleFramesClicked=false;
    /**
     * Null until loadBanner runs with a usable ad unit id. Each load destroys the previous view,
     * then replaces it.
     */
    public AdView adViewBanner;
    public FrameLayout adContainerView;
    /**
     * Assigned anew by every noServerDialog call; the OK handler reads this field when tapped.
     */
    public Dialog noserverNullDialog;
    public ImageView backTohome;

    @Override
    public void attachBaseContext(Context base) {
        // The base context comes from LocaleHelper.onAttach, so resources read by this activity go
        // through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_category);
        singleFramesCategory = findViewById(R.id.ll_single_frames_category);
        doubleFramesCategory = findViewById(R.id.ll_double_frames_category);
        singleFaceSwap= findViewById(R.id.single_ai_faceSwap);
        singleFrames= findViewById(R.id.rl_single_frames);
        dualAiFrames= findViewById(R.id.dual_ai_faceswap);
        doubleFrames= findViewById(R.id.rl_double_frames);
        backTohome= findViewById(R.id.ivBackHome);
        adContainerView =  findViewById(R.id.ad_view_container);
        // Posting defers the banner decision until after onCreate, when the container is in the
        // view hierarchy. loadBanner passes that container to the adaptive size helper.
        adContainerView.post(new SelectedCategoryActivity$1(this));

        backTohome.setOnClickListener(new SelectedCategoryActivity$2(this));

        // Any value other than "single", even an empty string, shows the double panel.
        if(getIntent().hasExtra("selectedCategory")){
            selectedCategory=getIntent().getStringExtra("selectedCategory");
            if(selectedCategory!=null){
                if(selectedCategory.equals("single")){
                    singleFramesCategory.setVisibility(View.VISIBLE);
                    doubleFramesCategory.setVisibility(View.GONE);
                }else{
                    singleFramesCategory.setVisibility(View.GONE);
                    doubleFramesCategory.setVisibility(View.VISIBLE);
                }
            }
        }

        singleFaceSwap.setOnClickListener(new SelectedCategoryActivity$3(this));

        singleFrames.setOnClickListener(new SelectedCategoryActivity$4(this));

        dualAiFrames.setOnClickListener(new SelectedCategoryActivity$5(this));

        doubleFrames.setOnClickListener(new SelectedCategoryActivity$6(this));



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
            }
        }

        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // a denial and shows the storage dialog.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bundle values = NativeAdHelpers.createBundle("content_type", "storage_permissions_done");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("storage_permissions_done", values);
                }
                // Storage permission granted
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                } else {
                    // If camera is already held, the method calls itself with a synthetic granted
                    // camera result, so the block below launches the editor. The outer call's
                    // requestCode stays 2, so that block does not run a second time here.
                    onRequestPermissionsResult(REQUEST_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
                }
            } else {
                // Storage permission denied
                Bundle values = NativeAdHelpers.createBundle("content_type", "storage_permissions_cancel");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("storage_permissions_cancel", values);
                }
                showStoragePermisionDialog();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // The same empty-array rule applies as for storage. The flag picks SINGLE with frame 1
            // or DOUBLE with frame 3, the same extras the tiles use when both permissions are
            // already held.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bundle values = NativeAdHelpers.createBundle("content_type", "camera_permissions_done");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("camera_permissions_done", values);
                }
                // Camera permission granted
                if (singleFramesClicked) {
                    Bundle values1 = NativeAdHelpers.createBundle("content_type", "single_frames");
                    if (SplashActivity.mFirebaseAnalytics != null) {
                        SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values1);
                    }
                    Intent intent = new Intent(SelectedCategoryActivity.this, BlendFrames.class);
                    intent.putExtra("FROM_FEATURE", "SINGLE");
                    intent.putExtra("FRAME_ID", 1);
                    startActivity(intent);
                } else {
                    Bundle values1 = NativeAdHelpers.createBundleTwoPairs("content_type", "double_frames", "Activity", "home");
                    if (SplashActivity.mFirebaseAnalytics != null) {
                        SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values1);
                    }

                    startActivity(new Intent(SelectedCategoryActivity.this, BlendFrames.class)
                            .putExtra("FROM_FEATURE", "DOUBLE")
                            .putExtra("FRAME_ID", 3));
                }
                // Applies to both launches. finish keeps this screen out of the back stack behind
                // the editor.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            } else {
                // A denial shows the camera dialog, whose positive button asks again and whose
                // negative button closes this screen.
                Bundle values = NativeAdHelpers.createBundle("content_type", "camera_permissions_cancel");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("camera_permissions_cancel", values);
                }
                // Camera permission denied
                showPermisionDialog1();
            }
        }
    }

    /**
     * The camera dialog is not cancelable, so back and outside taps do nothing and the user must
     * press one of its two buttons. AlertDialog closes itself after either button.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectedCategoryActivity.this);
        builder.setMessage(getString(R.string.s_this_permission_need_for_running_this_feature));
        builder.setTitle(R.string.grant_permision);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.s_permission_setting), new SelectedCategoryActivity$10(this));

        builder.setNegativeButton(R.string.s_deny, new SelectedCategoryActivity$11(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Storage counterpart of the camera dialog: the positive button retries or opens app settings,
     * and the negative one finishes this activity.
     */
    private void showStoragePermisionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectedCategoryActivity.this);
        builder.setMessage(getString(R.string.s_this_permission_need_for_running_this_feature));
        builder.setTitle(getString(R.string.grant_permision));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.s_permission_setting), new SelectedCategoryActivity$8(this));

        builder.setNegativeButton(getString(R.string.s_deny), new SelectedCategoryActivity$9(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns true only when the camera permission is currently granted.
     */
    public boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            return false;
        } else
            return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult under the camera code, which opens the
     * editor on a grant.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    public void noServerDialog() {
        // Nothing is logged or shown while the activity is finishing, so no dialog is attached to
        // a window that is going away.
        if (!this.isFinishing()) {
            Bundle values = NativeAdHelpers.createBundle("content_type", "result_id_null");
            if (SplashActivity.mFirebaseAnalytics != null) {
                SplashActivity.mFirebaseAnalytics.logEvent("result_id_null", values);
            }
            noserverNullDialog = new Dialog(this);
            // The title is removed and the window is set to full width with content height,
            // centered. The transparent background shows only the layout's own views, without the
            // default window frame.
            noserverNullDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noserverNullDialog.setContentView(R.layout.dialog_server_result_null);
            noserverNullDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, noserverNullDialog.getWindow());
            noserverNullDialog.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable: back and outside taps leave it open, so the OK button is the only
            // way out.
            noserverNullDialog.setCancelable(false);
            if (noserverNullDialog != null && !noserverNullDialog.isShowing()) {
                noserverNullDialog.show();
            }
            // tv_ok must exist in dialog_server_result_null, or findViewById returns null and
            // setting the listener throws.
            TextView tvOk = noserverNullDialog.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new SelectedCategoryActivity$7(this));
        }
    }

    @Override
    public void onDestroy() {
        // Null when no banner was ever loaded. Destroying before super releases the ad view while
        // the activity is still valid.
        if (adViewBanner != null) {
            adViewBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does nothing unless CloudDatabase has a non-empty ad unit id, in which case the container
     * keeps its current content.
     */
    final void loadBanner() {
        if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.bannerAdUnitId != null && !CloudDatabase.INSTANCE.bannerAdUnitId.equals("")) {
            // Destroying the old view and clearing the container keep exactly one banner attached
            // when this runs again.
            if (adViewBanner != null) {
                adViewBanner.destroy();
            }
            adViewBanner = new AdView(this);
            adViewBanner.setAdUnitId(CloudDatabase.INSTANCE.bannerAdUnitId);
            adContainerView.removeAllViews();
            adContainerView.addView(adViewBanner);
            // The size and unit id are set before loadAd, as the Mobile Ads SDK requires both
            // before a load.
            AdSize adSize = AppHelper.getAdaptiveBannerSize(SelectedCategoryActivity.this, adContainerView);
            adViewBanner.setAdSize(adSize);
            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewBanner.loadAd(adRequest);
        }
    }


}
