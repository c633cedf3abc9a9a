/*
 * Lets the user supply a photo by camera or gallery, run it through CropperActivity, and then open
 * TrythisActivity with the two image URLs this screen received in its launching intent. A tap on
 * either button first shows a one-time bottom sheet or checks permissions. Storage is requested
 * with code 2 and camera with code 1, and the flow resumes in onRequestPermissionsResult. The
 * picker result arrives with code 11 for the camera or 101 for the gallery, and onActivityResult
 * forwards it to the cropper under code 406. The cropper is opened only while the shared
 * CommonMethods.instance.isCropReady flag is set, and each launch clears that flag. The screen
 * also stores App Check and messaging tokens in CommonMethods.instance and shows ads according to
 * the flags in CloudDatabase.instance.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.AppHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.PhotoData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.NativeAdHelpers;

public class PreSelectedImageActivity extends AppCompatActivity {
    /**
     * Matches the literal 1 passed by every camera permission request here and checked in
     * onRequestPermissionsResult. The code uses the literal rather than this constant, so the two
     * must change together.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Matches the literal 2 used for every READ_MEDIA_IMAGES or READ_EXTERNAL_STORAGE request and
     * its result branch.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    public FrameLayout adAtSelect_ai_frames;
    public ImageView backButton;
    public LinearLayout chooseFromGallery;
    /**
     * Holds the bottom sheet built by homeDialog, so the sheet's OK listener can dismiss it before
     * continuing.
     */
    public Dialog goBack;
    /**
     * Second URL from the launching intent, kept only to forward to TrythisActivity once cropping
     * succeeds. The forward is skipped when this or imageUrl is null.
     */
    public String imageFilterUrl;
    public String imageUrl;
    /**
     * Records which button was tapped last. The first-time sheet and the camera-permission result
     * read it to choose between openGallery and openCamera.
     */
    public boolean isGallerySelected;
    /**
     * The single native ad this screen owns. A newly loaded ad destroys the previous one, and
     * onDestroy destroys whichever is held.
     */
    public NativeAd nativeAd;
    /**
     * Stores the path of the capture file between openCamera and the code-11 result, where that
     * path is turned back into a file URI.
     */
    public PhotoData photoData;
    public ImageView portrait_image;
    public LinearLayout takePicture;

    /**
     * Completion handler for the App Check token request in onCreate. A failed task or a null
     * token leaves any earlier CommonMethods.instance.appCheckToken in place.
     */
    public static void onAppCheckTokenComplete(Task task) {
        if (task.isSuccessful()) {
            String token = ((AppCheckToken) task.getResult()).getToken();
            if (token != null) {
                CommonMethods.instance.appCheckToken = token;
            }
        }
    }

    /**
     * Shows a cancellable bottom sheet whose OK button runs the same storage-then-camera
     * permission checks as the buttons. When both are granted it opens the picker chosen by
     * isGallerySelected. Cancelling the sheet opens nothing. isFirstTime has already recorded the
     * run by then, so the next tap skips the sheet.
     */
    final void homeDialog() {
        View viewInflate = getLayoutInflater().inflate(2131558528, null);
        this.goBack = new BottomSheetDialog(this, 0);
        this.goBack.setContentView(viewInflate);
        this.goBack.setCancelable(true);
        ((ImageView) this.goBack.findViewById(R.id.home_btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreSelectedImageActivity.this.goBack.dismiss();
                // The two branches differ only in the final call. Both require storage and camera
                // permissions, even for the gallery path.
                if (PreSelectedImageActivity.this.isGallerySelected) {
                    // From API 33 on, image reading is gated by READ_MEDIA_IMAGES. Older versions
                    // use READ_EXTERNAL_STORAGE, and both are requested under code 2.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            // The early return ends this tap. onRequestPermissionsResult continues
                            // the flow once the user answers.
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                            return;
                        }
                    }
                    // Reached only when both permissions are already granted, so no request
                    // round-trip is needed.
                    PreSelectedImageActivity.this.openGallery();
                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                            return;
                        }
                    }
                    PreSelectedImageActivity.this.openCamera();
                }
            }
        });
        this.goBack.show();
    }

    /**
     * Requests one native ad for the frame in this layout. Nothing is requested if
     * CloudDatabase.instance is null or its ad unit id is null or empty. A loaded ad is bound and
     * replaces the frame's content, and a failed load hides the frame.
     */
    private void loadUnifiedNativeAD() {
        CloudDatabase cloudDatabase = CloudDatabase.instance;
        if (cloudDatabase != null) {
            String nativeAdUnitId = cloudDatabase.nativeAdUnitId;
            if (nativeAdUnitId == null || nativeAdUnitId.equals("")) {
                return;
            }
            AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.instance.nativeAdUnitId);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The load may finish after the user has left or the activity is being
                    // recreated. The ad is destroyed rather than attached to a dead view tree.
                    if (PreSelectedImageActivity.this.isDestroyed() || PreSelectedImageActivity.this.isFinishing() || PreSelectedImageActivity.this.isChangingConfigurations()) {
                        nativeAd.destroy();
                        return;
                    }
                    // Destroying the previous ad before replacing the reference keeps at most one
                    // live ad owned by this activity.
                    if (PreSelectedImageActivity.this.nativeAd != null) {
                        PreSelectedImageActivity.this.nativeAd.destroy();
                    }
                    PreSelectedImageActivity.this.nativeAd = nativeAd;
                    NativeAdView nativeAdView = (NativeAdView) PreSelectedImageActivity.this.getLayoutInflater().inflate(2131558649, null);
                    PreSelectedImageActivity.this.populateNativeAdView(nativeAd, nativeAdView);
                    FrameLayout frameLayout = PreSelectedImageActivity.this.findViewById(R.id.adAtSelect_ai_frames);
                    // Clears any earlier ad view and the placeholder background so the frame shows
                    // only the new ad.
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundResource(0);
                    frameLayout.addView(nativeAdView);
                }
            });
            // Video creatives are configured to start with sound off.
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
            NativeAdHelpers.loadAdWithDefaultRequest(builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the frame is collapsed with GONE, so its space is given back to
                    // the layout.
                    FrameLayout frameLayout = PreSelectedImageActivity.this.adAtSelect_ai_frames;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }
                }
            }).build());
        }
    }

    /**
     * Handles three request codes: 11 for the camera capture, 101 for the gallery pick, and 406
     * for the cropper. Each check is independent, and the method ends by moving to TrythisActivity
     * after a successful crop.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The camera returns no data URI because the output file was fixed in openCamera, so the
        // intent is not read here.
        if (i2 == Activity.RESULT_OK && i == 11) {
            // The path saved by openCamera is rebuilt as a file URI. For example, a path ending in
            // JPEG_..._123.jpg becomes a file URI for that same file.
            Uri uriFromFile = Uri.fromFile(new File(this.photoData.getUriPath()));
            // If the flag is set, it is cleared and the cropper opens immediately. Otherwise the
            // URI goes to galleryAppOpenHandler, which polls until the flag is set again.
            if (CommonMethods.instance.isCropReady) {
                CommonMethods.instance.isCropReady = false;
                if (uriFromFile != null) {
                    Intent intent2 = new Intent(this, (Class<?>) CropperActivity.class);
                    CommonMethods.instance.selectedUri = uriFromFile;
                    intent2.putExtra("DATA", uriFromFile.toString());
                    intent2.putExtra("PERSON", "CAM");
                    intent2.putExtra("faceChoice", 1);
                    startActivityForResult(intent2, 406);
                }
            } else {
                galleryAppOpenHandler(uriFromFile);
            }
        }
        // A gallery pick carries the chosen image as the intent's data URI. A null intent, as on a
        // cancelled pick, is ignored.
        if (i == 101 && i2 == Activity.RESULT_OK && intent != null) {
            Intent intent3 = new Intent(this, (Class<?>) CropperActivity.class);
            Uri data = intent.getData();
            if (CommonMethods.instance.isCropReady) {
                CommonMethods.instance.isCropReady = false;
                if (data != null) {
                    CommonMethods.instance.selectedUri = data;
                    intent3.putExtra("DATA", data.toString());
                    intent3.putExtra("PERSON", "GAL");
                    intent3.putExtra("faceChoice", 1);
                    startActivityForResult(intent3, 406);
                }
            } else {
                // Same gate as the camera branch. When the cropper is not ready, the URI is
                // retried every 500 ms.
                galleryAppOpenHandlernew(data);
            }
        }
        // Only a successful cropper result with both forwarded URLs present continues. Any other
        // code, a non-OK result, or a missing URL ends here.
        if (i2 != Activity.RESULT_OK || i != 406 || this.imageUrl == null || this.imageFilterUrl == null) {
            return;
        }
        Intent intent4 = new Intent(this, (Class<?>) TrythisActivity.class);
        intent4.putExtra("selected_image_url", this.imageUrl);
        intent4.putExtra("selected_image_url_Filter", this.imageFilterUrl);
        startActivity(intent4);
    }

    /**
     * Wires the views, requests tokens, decides on ads from the CloudDatabase.instance flags,
     * shows the image from the intent, and sets the crop gate before either button can be tapped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558466);
        this.portrait_image = findViewById(R.id.portrait_image);
        this.backButton = findViewById(R.id.backButton);
        this.takePicture = findViewById(R.id.takePicture);
        this.chooseFromGallery = findViewById(R.id.chooseFromGallery);
        this.adAtSelect_ai_frames = findViewById(R.id.adAtSelect_ai_frames);
        // The Play Integrity provider factory is installed before the token is requested, so the
        // request below uses that provider.
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        // Passing true asks App Check for a fresh token rather than reusing a cached one.
        FirebaseAppCheck.getInstance().getAppCheckToken(true).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                PreSelectedImageActivity.onAppCheckTokenComplete(task);
            }
        });
        // A failed task or a null result leaves CommonMethods.instance.fcmToken unchanged. The
        // instance is null-checked because this callback runs later and asynchronously.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                String result = task.getResult();
                if (result == null || CommonMethods.instance == null) {
                    return;
                }
                CommonMethods.instance.fcmToken = result;
            }
        });
        // The interstitial is shown only when the remote flag is exactly the string "true". Null
        // or any other value skips it.
        String str2 = CloudDatabase.instance.interstitialEnabled;
        if (str2 != null && str2.equals("true")) {
            AppHelper.showInterstitial(this);
        }
        // Three cases: null hides the ad frame, "true" starts a native ad load, and any other
        // value also hides the frame.
        String str3 = CloudDatabase.instance.nativeAdEnabled;
        if (str3 == null) {
            FrameLayout frameLayout = this.adAtSelect_ai_frames;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        } else if (str3.equals("true")) {
            loadUnifiedNativeAD();
        } else {
            FrameLayout frameLayout2 = this.adAtSelect_ai_frames;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.GONE);
            }
        }
        // Both extras may be null. A null imageUrl still reaches Glide and CommonMethods.instance,
        // but it blocks the TrythisActivity step after cropping.
        this.imageUrl = getIntent().getStringExtra("selected_image_url");
        this.imageFilterUrl = getIntent().getStringExtra("selected_image_url_Filter");
        CommonMethods.instance.selectedImageUrl = this.imageUrl;
        // No cropper is open yet, so the first picked photo may open one.
        CommonMethods.instance.isCropReady = true;
        // Created here so openCamera and the code-11 result share the same PhotoData instance.
        this.photoData = new PhotoData(this);
        Glide.with(this).load(this.imageUrl).into(this.portrait_image);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreSelectedImageActivity.this.onBackPressed();
            }
        });
        this.takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreSelectedImageActivity.this.isGallerySelected = false;
                // On the very first tap ever, the bottom sheet is shown instead. Its OK button
                // repeats these checks.
                if (PreSelectedImageActivity.this.isFirstTime()) {
                    PreSelectedImageActivity.this.homeDialog();
                    return;
                }
                // Storage is checked before camera. Only the first missing permission is requested
                // per tap, and the result callback chains to the next.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                        return;
                    }
                }
                // Only reached when both permissions are already held.
                PreSelectedImageActivity.this.openCamera();
            }
        });
        this.chooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any early return, so the first-time sheet and the permission callback
                // both see the gallery choice.
                PreSelectedImageActivity.this.isGallerySelected = true;
                if (PreSelectedImageActivity.this.isFirstTime()) {
                    PreSelectedImageActivity.this.homeDialog();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.CAMERA"}, 1);
                        return;
                    }
                }
                PreSelectedImageActivity.this.openGallery();
            }
        });
    }

    /**
     * The prefix is "JPEG_" followed by a yyyyMMdd_HHmmss timestamp and "_". createTempFile
     * appends a unique part and ".jpg", so two captures in the same second still get distinct
     * files. The file is created empty in the app's own Pictures directory, which needs no storage
     * permission.
     */
    private File createImageFiles() throws IOException {
        return File.createTempFile(NativeAdHelpers.concatThreeStrings("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "_"), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    // Retries every 500 ms until the cropper may be opened.
    final void galleryAppOpenHandler(final Uri uri) {
        // A null URI is dropped silently, and no cropper opens for it.
        if (uri != null) {
            // The Handler is created on the calling thread, the main thread from onActivityResult.
            // At most one attempt is pending per call chain: a failed check posts the next one
            // from inside run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonMethods.instance.isCropReady) {
                        CommonMethods.instance.isCropReady = false;
                        Intent intent = new Intent(PreSelectedImageActivity.this, (Class<?>) CropperActivity.class);
                        CommonMethods.instance.selectedUri = uri;
                        intent.putExtra("DATA", uri.toString());
                        intent.putExtra("PERSON", "CAM");
                        intent.putExtra("faceChoice", 1);
                        PreSelectedImageActivity.this.startActivityForResult(intent, 406);
                        return;
                    }
                    PreSelectedImageActivity.this.galleryAppOpenHandler(uri);
                }
            }, 500L);
        }
    }

    /**
     * The first attempt tags the cropper intent with PERSON "GAL". If the gate is closed, the URI
     * is passed to galleryAppOpenHandler, whose later attempts tag it "CAM".
     */
    private void galleryAppOpenHandlernew(final Uri uri) {
        if (uri != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonMethods.instance.isCropReady) {
                        CommonMethods.instance.isCropReady = false;
                        Intent intent = new Intent(PreSelectedImageActivity.this, (Class<?>) CropperActivity.class);
                        CommonMethods.instance.selectedUri = uri;
                        intent.putExtra("DATA", uri.toString());
                        intent.putExtra("PERSON", "GAL");
                        intent.putExtra("faceChoice", 1);
                        PreSelectedImageActivity.this.startActivityForResult(intent, 406);
                        return;
                    }
                    PreSelectedImageActivity.this.galleryAppOpenHandler(uri);
                }
            }, 500L);
        }
    }

    /**
     * Creates an empty file for the camera to write into and hands the camera app a content URI
     * for it. The plain file path is saved so the code-11 result can find the image. If creating
     * the file throws an IOException, nothing is launched.
     */
    final void openCamera() {
        try {
            File fileCreateImageFiles = createImageFiles();
            // FileProvider maps the private file to a content URI under the authority packageName
            // + ".provider". It throws if no provider with that authority covers this directory.
            Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileCreateImageFiles);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the extra naming where the capture should be written. Flag 1 grants the
            // receiving app read access to the URI.
            intent.putExtra("output", uriForFile);
            intent.addFlags(1);
            // The path is saved before launch, because the result intent does not carry it.
            this.photoData.saveUriPath(Uri.fromFile(fileCreateImageFiles).getPath());
            // If no app can handle the capture intent, nothing starts and the empty file remains.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 11);
            }
        } catch (IOException unused) {
        }
    }

    /**
     * Shown after a storage denial. It cannot be cancelled, so the user must either retry or
     * leave. Below API 33, the retry asks for READ_EXTERNAL_STORAGE under code 2, as the taps do.
     */
    private void showStoragePermisionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(2131886470));
        builder.setTitle(getString(2131886469));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(2131886458), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                    }
                } else if (ContextCompat.checkSelfPermission(PreSelectedImageActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PreSelectedImageActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                }
            }
        });
        builder.setNegativeButton(getString(2131886159), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                PreSelectedImageActivity.this.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Continues the permission chain: storage (code 2), then camera (code 1), then the picker
     * chosen by isGallerySelected. A denial at either step logs an analytics event and shows a
     * blocking dialog. Events are logged only when SplashActivity.mFirebaseAnalytics is non-null.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 1000 && iArr.length > 0) {
            int grantResult = iArr[0];
        }
        // Storage result. Opening the picker is left to the camera result branch.
        if (i == 2) {
            // An empty result array, which a cancelled request can produce, is treated the same as
            // a denial.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                Bundle bundleCreateBundle = NativeAdHelpers.createBundle("content_type", "storage_permissions_cancel");
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("storage_permissions_cancel", bundleCreateBundle);
                }
                // The retry dialog cannot be cancelled, so the user either requests again or
                // leaves the screen.
                showStoragePermisionDialog();
            } else {
                Bundle bundleCreateBundle2 = NativeAdHelpers.createBundle("content_type", "storage_permissions_done");
                FirebaseAnalytics firebaseAnalytics2 = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("storage_permissions_done", bundleCreateBundle2);
                }
                // The camera is requested only if it is still missing. If it is already granted,
                // this branch requests nothing further.
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
                }
            }
        }
        // Camera result. A grant opens the gallery or the camera depending on the last button
        // tapped.
        if (i == 1) {
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                Bundle bundleCreateBundle3 = NativeAdHelpers.createBundle("content_type", "camera_permissions_cancel");
                FirebaseAnalytics firebaseAnalytics3 = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent("camera_permissions_cancel", bundleCreateBundle3);
                }
                // A denial returns before the "done" event, so exactly one of the two camera
                // events is logged per result.
                showPermisionDialog1();
                return;
            }
            // Reached after both permissions are granted, as the chain always asks for storage
            // first.
            if (this.isGallerySelected) {
                openGallery();
            } else {
                openCamera();
            }
            Bundle bundleCreateBundle4 = NativeAdHelpers.createBundle("content_type", "camera_permissions_done");
            FirebaseAnalytics firebaseAnalytics4 = SplashActivity.mFirebaseAnalytics;
            if (firebaseAnalytics4 != null) {
                firebaseAnalytics4.logEvent("camera_permissions_done", bundleCreateBundle4);
            }
        }
    }

    /**
     * Opens any app that handles ACTION_PICK for images, with the result arriving as code 101. It
     * silently does nothing if no app resolves, or if the launch still throws
     * ActivityNotFoundException.
     */
    public void openGallery() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(intent, 101);
            } catch (ActivityNotFoundException unused) {
            }
        }
    }

    /**
     * Registers the ad's asset views by their ids, then binds headline and media. Each optional
     * asset whose value the ad lacks has its view hidden. The call-to-action, star rating and
     * advertiser use INVISIBLE, which keeps their layout space. Body, icon, price and store use
     * GONE, which collapses them.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        NativeAdHelpers.assignMediaAndViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        Object objAssignAdvertiserReturnHeadline = NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView);
        // A null result from setMediaAndGetBody is treated as "no body text", and the body view is
        // collapsed.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, (MediaView) objAssignAdvertiserReturnHeadline) == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(nativeAdView, View.GONE)).setText(nativeAd.getBody());
        }
        // A missing call-to-action keeps its button's space so the surrounding layout does not
        // shift.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(nativeAdView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelpers.bindIconView(nativeAd, (ImageView) nativeAdView.getIconView(), nativeAdView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setPriceViewVisibility(nativeAdView, View.GONE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setStoreViewVisibility(nativeAdView, View.GONE)).setText(nativeAd.getStore());
        }
        // The rating bar is hidden with INVISIBLE when the ad has no rating, so its row keeps its
        // height.
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindStarRating(nativeAd, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindAdvertiser(nativeAd, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, View.VISIBLE);
        }
        // Video lifecycle callbacks are attached only when the media actually contains video. The
        // end callback does nothing beyond the default.
        VideoController videoControllerBindMediaController = NativeAdHelpers.bindMediaController(nativeAdView, nativeAd);
        if (videoControllerBindMediaController.hasVideoContent()) {
            videoControllerBindMediaController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Uses request code 1, so the answer is handled by the camera branch of
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
    }

    /**
     * Non-cancellable dialog shown after a camera denial. Retry asks again only if the camera is
     * still not granted. The other button finishes the activity, and AlertDialog buttons dismiss
     * the dialog on tap.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(2131886470));
        builder.setTitle(2131886469);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(2131886458), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If the permission was granted meanwhile, for example from system settings, no
                // request is made. The dialog closes, and nothing opens until the next tap.
                if (checkCameraPermission()) {
                    return;
                }
                requestCameraPermission();
            }
        });
        // Leaving finishes this screen instead of continuing without the camera.
        builder.setNegativeButton(2131886159, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                PreSelectedImageActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void attachBaseContext(Context context) {
        // The base context is the one returned by LocaleHelper.onAttach, so resources for this
        // activity resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // No handling beyond the default for configuration changes delivered to this activity.
        super.onConfigurationChanged(configuration);
    }

    /**
     * Returns true exactly once per stored preference file. The first call finds RanBefore
     * missing, reads false, writes true and returns true. Every later call reads true and returns
     * false. Clearing app data resets it.
     */
    public boolean isFirstTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("isFirsttime", Context.MODE_PRIVATE);
        boolean z = sharedPreferences.getBoolean("RanBefore", false);
        if (!z) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putBoolean("RanBefore", true);
            // commit writes synchronously, so the flag is stored before this method returns and a
            // quick second tap already sees it.
            editorEdit.commit();
        }
        return !z;
    }

    /**
     * -1 is PERMISSION_DENIED. The method returns true only when the camera permission is
     * currently granted.
     */
    public boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == -1) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        // Destroying the held ad releases its resources. Nulling the field prevents a second
        // destroy from this reference.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
