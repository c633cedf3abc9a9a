/*
 * Presents a chooser screen that leads to Home, the face swap screen, or BlendFrames in single,
 * double or blend mode, and sets up ads and a daily reminder on the way in. onCreate reads
 * subscription and remote config values from CloudDatabase, optionally loads a native ad into
 * ad_at_pre_home, asks for notification permission, creates a notification channel, schedules the
 * alarm, and wires the buttons. Each frame button records its choice in three selection flags and
 * walks a storage-then-camera permission chain. When a prompt interrupts that chain,
 * onRequestPermissionsResult resumes it and uses the flags to launch the matching BlendFrames
 * mode. Denials open dialogs that either ask again or close the screen, and the held native ad is
 * released when replaced or in onDestroy.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.AlarmReceiver;

import unnamed.NativeAdHelpers;

public class PreHomeActivity extends AppCompatActivity {

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * a grant under 200 (storage) leads on to a request under 201 (camera), and a grant under 201
     * launches the chosen frame mode.
     */
    public static final int PERMISSION__STORAGE_REQUEST_CODE = 200;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;
    public static final int PERMISSION_COLLAGE_EDITOR = 11;
    /**
     * Only checked in onRequestPermissionsResult, where a denial or an empty result shows a short
     * toast.
     */
    public static final int STORAGE_PERMISSION_CREATIONS = 3;
    /**
     * Which frame button was tapped last. Each frame click handler sets exactly one of the three.
     * After a camera grant, single is tested first, then double, and blend is the fallback when
     * neither is set.
     */
    public boolean isSingleFrameSelected, isDoubleFrameSelected, isBlendFrameSelected, itemSubscribed;
    /**
     * The native ad currently on screen, owned by this activity: it is destroyed when a newer ad
     * replaces it and in onDestroy.
     */
    public NativeAd nativeAd;
    public FrameLayout ad_at_pre_home;
    public SharedPreferences sharedPrefs;
    public RelativeLayout aiFeatures, framesFeature, homeButton, singleFrames, blendFrames;

    /**
     * Builds an AdLoader for the remote native ad unit and, on success, inflates the large ad
     * layout into ad_at_pre_home. Nothing is requested when CloudDatabase.INSTANCE is null or its
     * ad unit id is null or empty, and a load failure hides the container so no empty block is
     * left on screen.
     */
    private void loadUnifiedNativeAD() {
        if (CloudDatabase.INSTANCE != null) {
            if (CloudDatabase.INSTANCE.nativeAdUnitId != null && !CloudDatabase.INSTANCE.nativeAdUnitId.equals("")) {
                AdLoader.Builder builder = new AdLoader.Builder(PreHomeActivity.this, CloudDatabase.INSTANCE.nativeAdUnitId);
                builder.forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {


                            @Override
                            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                // Only show the ad while this screen is still alive; otherwise release it
                                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {

                                    // Destroy any earlier ad before overwriting the reference;
                                    // only one ad is held, so an overwritten ad could not be
                                    // released later.
                                    if (nativeAd != null) {
                                        nativeAd.destroy();
                                    }
                                    nativeAd = unifiedNativeAd;
                                    FrameLayout frameLayout =
                                            findViewById(R.id.ad_at_pre_home);
                                    // Inflated without a parent; it is attached to the container
                                    // only after populateNativeAdView has bound the assets.
                                    NativeAdView adView =
                                            (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_mauto_big, null);
                                    populateNativeAdView(unifiedNativeAd, adView);
                                    // Clear any previous ad view and the placeholder background so
                                    // only the new ad shows.
                                    frameLayout.removeAllViews();
                                    frameLayout.setBackgroundResource(0);
                                    frameLayout.addView(adView);

                                } else {
                                    // The ad arrived after the screen began leaving, so it is
                                    // released instead of shown.
                                    unifiedNativeAd.destroy();
                                }
                            }
                        });

                // Video ads begin with the sound off.
                VideoOptions videoOptions =
                        new VideoOptions.Builder().setStartMuted(true).build();

                NativeAdOptions adOptions =
                        new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();

                // The video options take effect only through these native ad options attached to
                // the builder.
                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader =
                        builder.withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // findViewById returns null if the layout has no view with
                                        // this id, so the hide is guarded.
                                        if (ad_at_pre_home != null) {
                                            ad_at_pre_home.setVisibility(View.GONE);
                                        }
                                    }
                                }).build();

                // Passes the configured loader to NativeAdHelpers. Results come back through the
                // loaded listener and the AdListener set above.
                NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
            }
        }

    }

    /**
     * Shows the shared interstitial held by SplashActivity.sObj when the remote launchAdFlag is
     * the string "true". If no interstitial is ready, it only calls loadInterstitialAllFlor, so
     * nothing appears on this visit. When sObj is null, nothing happens at all.
     */
    private void showOnlauncAd() {
        if (CloudDatabase.INSTANCE.launchAdFlag!=null && CloudDatabase.INSTANCE.launchAdFlag.equals("true")) {

            if (SplashActivity.sObj != null) {
                if (SplashActivity.sObj.mInterstitialAdAllFlor != null) {
                    SplashActivity.sObj.mInterstitialAdAllFlor.show(PreHomeActivity.this);
                } else {
                    SplashActivity.sObj.loadInterstitialAllFlor();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_home);
        aiFeatures = findViewById(R.id.ai_features_button);
        framesFeature = findViewById(R.id.frames_feature);
        homeButton = findViewById(R.id.home_button);
        singleFrames = findViewById(R.id.single_frame);
        blendFrames = findViewById(R.id.blend_frame);
        ad_at_pre_home = findViewById(R.id.ad_at_pre_home);

        // All three selections start cleared, so a camera grant with no frame tap recorded falls
        // through to the BLEND mode.
        isSingleFrameSelected = false;
        isDoubleFrameSelected = false;
        isBlendFrameSelected = false;

        // Subscription state lives in the SUBSCRIBE preferences file; a missing ITEM_OWNED key
        // reads as not subscribed.
        sharedPrefs = getSharedPreferences("SUBSCRIBE", MODE_PRIVATE);
        itemSubscribed = sharedPrefs.getBoolean("ITEM_OWNED", false);
        if (itemSubscribed) {
            // resetFlags runs first and subscribed is set after it, so whatever the reset does,
            // subscribed ends true for a subscriber.
            CommonMethods.INSTANCE.resetFlags();
            CommonMethods.INSTANCE.subscribed = true;
        }

        // Only the exact string "true" loads the ad. Null or any other value, such as "TRUE" or
        // "1", hides the container instead.
        if (CloudDatabase.INSTANCE.preHomeNativeAdFlag!=null) {
            if (CloudDatabase.INSTANCE.preHomeNativeAdFlag.equals("true")) {
                loadUnifiedNativeAD();
            } else {
                if (ad_at_pre_home != null) {
                    ad_at_pre_home.setVisibility(View.GONE);
                }
            }
        } else {
            if (ad_at_pre_home != null) {
                ad_at_pre_home.setVisibility(View.GONE);
            }
        }


        // The result arrives under request code 1000, and its branch in onRequestPermissionsResult
        // takes no further action on either outcome.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }

        // Notification channels exist only from Android O. This runs on every create, and creating
        // a channel again with the same id and values performs no operation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        setAlarm();

        // The AI button is shown or hidden purely from the remote config value, read each time the
        // screen is created.
        if (CloudDatabase.INSTANCE.aiFeaturesEnabled) {
            aiFeatures.setVisibility(View.VISIBLE);
        } else {
            aiFeatures.setVisibility(View.GONE);
        }


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All five entry buttons are disabled first, so a second tap before finish() takes
                // effect cannot start another screen. The other handlers do not do this.
                homeButton.setClickable(false);
                singleFrames.setClickable(false);
                framesFeature.setClickable(false);
                aiFeatures.setClickable(false);
                blendFrames.setClickable(false);
                Intent intent = new Intent(PreHomeActivity.this, Home.class);
                // Home receives the same fromSave extra that this activity checks at the end of
                // onCreate to decide whether to skip showOnlauncAd.
                intent.putExtra("fromSave", "true");
                // If a Home instance is already in the task, CLEAR_TOP closes every activity above
                // it before delivering this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        });

        aiFeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The face swap URL is copied into CommonMethods only when CommonMethods exists
                // and the remote value is non-empty. Otherwise CommonMethods keeps whatever URL it
                // already held.
                if (CommonMethods.INSTANCE != null) {
                    if (CloudDatabase.INSTANCE.faceSwapUrl!=null && !CloudDatabase.INSTANCE.faceSwapUrl.equals("")) {
                        String url = CloudDatabase.INSTANCE.faceSwapUrl;
                        CommonMethods.INSTANCE.faceSwapUrl = url;
                    }
                }
                // Face swap opens without any permission checks, unlike the three frame buttons.
                Intent intent = new Intent(PreHomeActivity.this, FaceSwapFramesActivity.class);
                intent.putExtra("FROM_FEATURE", "FACE_SWAP");
                intent.putExtra("FRAME_ID", 1);
                PreHomeActivity.this.startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

            }
        });

        framesFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each frame tap overwrites all three flags, so only the latest choice is
                // remembered when a permission result returns later.
                isSingleFrameSelected = false;
                isDoubleFrameSelected = true;
                isBlendFrameSelected = false;
                // Storage is asked before camera, one permission per tap. From TIRAMISU on, the
                // media-images permission stands for storage; from R, READ_EXTERNAL_STORAGE; below
                // that, the legacy write/read pair is requested. The camera step for a tap that stopped at storage continues in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        // Double mode is sent with FRAME_ID 3. The Android version branches differ
                        // only in which permissions they check; the final intent is identical.
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID",3));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                } else {
                    // On R and later, only READ_EXTERNAL_STORAGE is checked and requested. Below
                    // R, WRITE_EXTERNAL_STORAGE is checked, but both are requested with WRITE
                    // first, which decides the grantResults[0] test later.
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID",3));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                }
            }
        });

        // Same storage-then-camera chain as the double button, ending in SINGLE mode with FRAME_ID
        // 1.
        singleFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSingleFrameSelected = true;
                isDoubleFrameSelected = false;
                isBlendFrameSelected = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "SINGLE").putExtra("FRAME_ID", 1));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "SINGLE").putExtra("FRAME_ID", 1));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                }
            }
        });

        // Same chain again, ending in BLEND mode with FRAME_ID 2. This is also the mode chosen
        // after a camera grant when neither the single nor the double flag is set.
        blendFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSingleFrameSelected = false;
                isDoubleFrameSelected = false;
                isBlendFrameSelected = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "BLEND").putExtra("FRAME_ID", 2));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
                    } else if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(PreHomeActivity.this, BlendFrames.class).putExtra("FROM_FEATURE", "BLEND").putExtra("FRAME_ID", 2));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                }
            }
        });

        // Only the presence of the fromSave extra is tested, not its value. Opening this screen
        // without the extra runs the launch interstitial logic.
        if (!getIntent().hasExtra("fromSave")) {
            showOnlauncAd();
        }
    }

    // Schedules the daily reminder alarm once; the flag keeps it from being registered again
    private void setAlarm() {

        // The same file and key are written at the end of this method.
        SharedPreferences sharedPreferences = getSharedPreferences("Notifications_Frame", Context.MODE_PRIVATE);
        // A missing key reads true, so the first run on a fresh install schedules the alarm.
        boolean startService = sharedPreferences.getBoolean("STARTSERVICE", true);

        if (startService) {

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intentMorn = new Intent(getApplicationContext(), AlarmReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to the same
            // broadcast PendingIntent for AlarmReceiver, with its extras refreshed. A mutability
            // flag such as FLAG_IMMUTABLE is required when targeting Android 12 or later.
            PendingIntent pendingIntentWakeMorn = PendingIntent.getBroadcast(getApplicationContext(), 0, intentMorn, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 24 * 60 * 60 * 1000 = 86,400,000 ms. This still fits in an int (limit 2,147,483,647)
            // before it is added to the long clock value, so the first alarm falls exactly one day
            // after now.
            long timeAfter24Hrs = (System.currentTimeMillis() + (24 * 60 * 60 * 1000));
            if (alarmManager != null) {
                // RTC_WAKEUP fires at wall-clock time and wakes the device. The repeat interval is
                // again 86,400,000 ms, and from KitKat on repeating alarms are inexact, so the
                // system may shift delivery.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeAfter24Hrs, 24 * 60 * 60 * 1000, pendingIntentWakeMorn);

            }

            // The flag is written whether or not alarmManager was non-null. apply() updates the
            // in-memory value at once and writes to disk in the background.
            SharedPreferences sharedFlag = getSharedPreferences("Notifications_Frame", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedFlag.edit();
            editor.putBoolean("STARTSERVICE", false);
            editor.apply();
        }
    }

    /**
     * Explains a storage denial in a dialog that back presses and outside taps cannot dismiss. OK
     * requests storage again by the same version rules as the frame buttons, and a fresh denial
     * returns through onRequestPermissionsResult, which opens this dialog again. Cancel closes the
     * activity.
     */
    private void showStoragePermisionDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PreHomeActivity.this);
        alertDialogBuilder.setMessage(getString(R.string.store_permission_denided_msg));
        alertDialogBuilder.setTitle(getString(R.string.alert_permission));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION__STORAGE_REQUEST_CODE);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreHomeActivity.this,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION__STORAGE_REQUEST_CODE);
                    }
                }
            }
        });

        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PreHomeActivity.this.finish();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Returns true only when CAMERA is granted; a denied state returns false at the first check.
     */
    public boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            return false;
        }
        return ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Back does not call super. Instead it leaves for Home the way the home button does, with the
     * slide direction reversed, and the lint warning about the missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(PreHomeActivity.this, Home.class);
        intent.putExtra("fromSave", "true");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Release the held native ad before the activity goes away, and drop the reference so the
        // same object is not destroyed again.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Outcome of the notification prompt from onCreate; neither a grant nor a denial changes
        // anything here.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }

        if (requestCode == PERMISSION__STORAGE_REQUEST_CODE) {
            // Only grantResults[0] is read. Below R the request lists WRITE_EXTERNAL_STORAGE
            // first, so that permission alone decides. An empty array, as when the prompt is
            // interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Analytics events are logged only when SplashActivity's analytics instance
                // exists. The event name is also given as the content_type value to
                // NativeAdHelpers.createBundle.
                Bundle params1 = NativeAdHelpers.createBundle("content_type", "storage_permissions_done");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("storage_permissions_done", params1);
                }

                // The chain moves on to the camera prompt after a storage grant. When camera is
                // already granted, no request is made here and no frame screen is launched from
                // this branch.
                if (ContextCompat.checkSelfPermission(PreHomeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PreHomeActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                }
            } else {
                Bundle params1 = NativeAdHelpers.createBundle("content_type", "storage_permissions_cancel");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("storage_permissions_cancel", params1);
                }

                // Any storage denial, including an empty result, opens the retry-or-leave dialog.
                showStoragePermisionDialog();
            }
        }
        // A camera grant completes the chain by launching the mode chosen before the prompts.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent;
                Bundle params1 = NativeAdHelpers.createBundle("content_type", "camera_permissions_done");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("camera_permissions_done", params1);
                }
                // Continue to the frame type the user picked before the permission prompt
                if (isSingleFrameSelected) {
                    // FRAME_ID values match the click handlers: single is 1, double is 3, blend is
                    // 2.
                    intent = new Intent(PreHomeActivity.this, BlendFrames.class)
                            .putExtra("FROM_FEATURE", "SINGLE")
                            .putExtra("FRAME_ID", 1);
                }else if (isDoubleFrameSelected) {
                    intent = new Intent(PreHomeActivity.this, BlendFrames.class)
                            .putExtra("FROM_FEATURE", "DOUBLE")
                            .putExtra("FRAME_ID", 3);
                }else {
                    intent = new Intent(PreHomeActivity.this, BlendFrames.class)
                            .putExtra("FROM_FEATURE", "BLEND")
                            .putExtra("FRAME_ID", 2);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here matches the direct launch path in the click handlers, so this
                // screen does not stay behind the frame editor.
                PreHomeActivity.this.finish();
            } else {

                Bundle params1 = NativeAdHelpers.createBundle("content_type", "camera_permissions_cancel");
                if (SplashActivity.mFirebaseAnalytics != null) {
                    SplashActivity.mFirebaseAnalytics.logEvent("camera_permissions_cancel", params1);
                }
                // A camera denial opens the camera retry dialog. Its OK asks again, so a repeated
                // denial comes back to this branch.
                showPermisionDialog1();
            }
        }
        if (requestCode == STORAGE_PERMISSION_CREATIONS) {

            // A length of zero or less is treated as a denial too, as when the prompt is
            // interrupted.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(PreHomeActivity.this, "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Camera counterpart of showStoragePermisionDialog. It cannot be cancelled by back or outside
     * taps. OK re-requests CAMERA only while it is still not granted, and Cancel finishes the
     * activity. The message comes from the same string resource as the storage dialog.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PreHomeActivity.this);
        alertDialogBuilder.setMessage(getString(R.string.store_permission_denided_msg));
        alertDialogBuilder.setTitle(R.string.alert_permission);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                }
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PreHomeActivity.this.finish();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    public void requestCameraPermission() {
        // The result returns under PERMISSION_CAMERA_REQUEST_CODE, so a grant launches the frame
        // mode recorded by the selection flags.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
    }

    /**
     * Binds the loaded ad's assets into the inflated NativeAdView through NativeAdHelpers. Each
     * optional asset is checked for null. A missing body, icon, price or store is hidden with
     * GONE, which frees its space. A missing call to action, star rating or advertiser uses
     * INVISIBLE, which keeps the layout's spacing.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // The getters used below, such as getBodyView and getCallToActionView, return the views
        // registered on adView, so these helper calls with the layout ids must run before them.
        NativeAdHelpers.assignMediaAndViews(adView, ((MediaView) adView.findViewById(R.id.ad_media_main)), R.id.ad_body_main, R.id.ad_headline_main, R.id.ad_call_to_action_main);
        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon_main, R.id.ad_price_main, R.id.ad_stars_main, R.id.ad_store_main);
        // The null test for the body uses the string returned by this chained helper call, while
        // the text set in the else branch is read directly from nativeAd.getBody().
        String body = NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, ((TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser_main)), adView));
        if (body == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        // The same flag b is reused for the icon, price, store and star rating checks, each time
        // recomputed from the matching getter.
        boolean b = nativeAd.getIcon() == null;
        if (b) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelpers.bindIconView(nativeAd,((ImageView) adView.getIconView()),adView, View.VISIBLE);

        }

        b = nativeAd.getPrice() == null;
        if (b) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setPriceViewVisibility(adView, View.GONE)).setText(nativeAd.getPrice());
        }

        b = nativeAd.getStore() == null;
        if (b) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setStoreViewVisibility(adView, View.GONE)).setText(nativeAd.getStore());
        }

        b = nativeAd.getStarRating() == null;
        if (b) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindStarRating(nativeAd, ((RatingBar) adView.getStarRatingView()),adView, View.VISIBLE);

        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindAdvertiser(nativeAd,(TextView) adView.getAdvertiserView(),adView, View.VISIBLE);

        }

        // The video controller is fetched only after every asset view is bound.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Callbacks are attached only when the ad carries video; the end-of-video callback just
        // forwards to the default implementation.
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
