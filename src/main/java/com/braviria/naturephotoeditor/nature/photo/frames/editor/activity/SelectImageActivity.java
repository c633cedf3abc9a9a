/*
 * Lets the user supply a photo for the frame whose thumbnail arrives in the intent, either from
 * the gallery or from a new camera capture, and then opens the matching editor with that photo
 * decoded. onCreate reads the intent extras. For the static Home.fromFeatureMain modes "SINGLE"
 * and "DOUBLE" it fills parallel lists of background names and placement offsets for the
 * "sub_category" extra, and later the "POSITION" extra indexes into those lists. Gallery and
 * camera results come back through onActivityResult. It runs callUiGallery or callUiCamera at once
 * when CommonMethods.INSTANCE.pendingPick is set, and after a 500 ms delay when it is not. Both
 * write the photo path into the CommonMethods singleton and the bitmap from convertBitmap into
 * EraseImage.INSTANCE, then start the editor chosen by mode and orientation. Interstitial and
 * native ads appear only when the CloudDatabase flags read "true".
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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
import com.braviria.naturephotoeditor.nature.photo.frames.editor.AppHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.EditScreen;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.EraseImage;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.OccationEdit;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.FileUtilsAll;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.PhotoData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.NativeAdHelpers;

/**
 * Keeps all of its screen state in public fields. onCreate sets the lists, position and extras
 * once, and both result paths, camera and gallery, read them later to pick the editor and its
 * extras.
 */
public class SelectImageActivity extends AppCompatActivity {
    /**
     * Carries the camera output path across the camera round trip. launchCamera stores it with
     * saveUriPath before starting the capture, and callUiCamera reads it back with getUriPath once
     * the result arrives.
     */
    public PhotoData photoData;

    /**
     * Clicking this view starts the camera flow. The click sets pendingPick and then either asks
     * for the CAMERA permission or calls launchCamera.
     */
    public LinearLayout takePicture;
    /**
     * Clicking this view opens the system picker over external images, with RESULT_LOAD_IMAGE as
     * the request code.
     */
    public LinearLayout chooseImage;
    /**
     * Tells convertBitmap to build the File straight from a file: Uri instead of looking the Uri
     * up through the content resolver. callUiCamera sets it before decoding. convertBitmap clears
     * it as soon as it has used it, so one camera decode cannot send a later gallery decode down
     * the file branch.
     */
    public boolean isOutSide = false;
    /**
     * Only one of these cards is visible. onCreate shows portraitCard when checkOrientation is
     * "portrait" and landscapeCard for any other value.
     */
    public CardView portraitCard, landscapeCard;
    /**
     * Glide loads the frame thumbnail into whichever of these two views belongs to the visible
     * card.
     */
    public ImageView selectedBackground, selectedBackgroundLand;
    /**
     * Taken from the "orientation_check" extra. It is compared with .equals in several places, so
     * a missing extra makes onCreate throw a NullPointerException when it picks the card.
     */
    public String checkOrientation;
    /**
     * Parallel raw lists, all indexed by position. Entry i of imageBackground pairs with entry i
     * of the offset lists. dxCoOrdinates and dyCoOrdinates are filled only in "DOUBLE" mode, and
     * every list stays null when the sub category matches no branch.
     */
    public List imageBackground, xCoOrdinates, yCoOrdinates, dxCoOrdinates, dyCoOrdinates;
    /**
     * Index into the lists above, taken from the "POSITION" extra with 1 as the default. It must
     * be below the list length (14 for the mountain lists, 50 for trending), or get throws
     * IndexOutOfBoundsException when the editor is launched.
     */
    public int position;
    public ImageView backgroundBack;
    /**
     * Holds the inflated native ad view. The load listener shows it and the failure listener hides
     * it.
     */
    public FrameLayout adAtSelectImage;
    public String subCategory;
    public String posName;
    public String fromMain;
    /**
     * Raw "showAd" extra. An interstitial is considered only when it equals "true", and null skips
     * the ad.
     */
    public String showADorNot;
    /**
     * Image path or URL of the frame preview, passed straight to Glide.
     */
    public String thumbnailPath;


    /**
     * Request code for the gallery pick, compared in onActivityResult. It is a mutable static, so
     * it holds 1 unless something assigns it.
     */
    public static int RESULT_LOAD_IMAGE = 1;

    /**
     * The native ad currently on screen. It is destroyed before a newer one replaces it, and again
     * in onDestroy, so only one ad is held at a time.
     */
    public NativeAd nativeAd;

    /**
     * Wraps the incoming base context with LocaleHelper.onAttach before the framework attaches it,
     * so resources for this activity resolve through the returned context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
    /**
     * Request code for the camera capture, matched in onActivityResult to take the camera path.
     */
    public static final int CAMERA_REQUEST = 1888;

    /**
     * Request code passed with the CAMERA permission request from the take-picture click.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;

    /**
     * Setup runs in this order: layout and back button, ad decisions, view lookups, intent extras,
     * then the frame data tables for the current mode and sub category, the thumbnail, and finally
     * the two pick listeners. The tables must be filled before either pick can finish, because
     * callUiCamera and callUiGallery read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        // Looked up before the native ad request starts, because the ad callbacks null-check and
        // use this field.
        adAtSelectImage = findViewById(R.id.adAtSelectImage);

        backgroundBack = findViewById(R.id.backgroundBack);
        // The on-screen back arrow closes the screen with the same literal enter and exit
        // animation resource ids that onBackPressed uses.
        backgroundBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                overridePendingTransition(2130772005, 2130772008);


            }
        });
        showADorNot = getIntent().getStringExtra("showAd");
        subCategory = getIntent().getStringExtra("sub_category");
        // An interstitial needs two "true" values: the "showAd" extra and CloudDatabase's
        // showInterstitial flag. The nested null checks keep a missing value from throwing on
        // .equals.
        if (showADorNot != null) {
            if (showADorNot.equals("true")){
                if (CloudDatabase.getInstance().getShowInterstitial()!=null){
                    if (CloudDatabase.getInstance().getShowInterstitial().equals("true")){
                        AppHelper.showInterstitial(this);
                    }
                }
            }
        }

        // The native ad is requested only when CloudDatabase's showNative flag is exactly "true".
        // A null or any other value leaves the ad frame as the layout defines it.
        if (CloudDatabase.getInstance().getShowNative()!=null){
            if (CloudDatabase.getInstance().getShowNative().equals("true")){
                loadUnifiedNativeAD();
            }
        }




        // Bound to this activity. launchCamera saves the capture path into it, and callUiCamera
        // reads that path back.
        photoData = new PhotoData(SelectImageActivity.this);
        takePicture = findViewById(R.id.takePicture);
        chooseImage = findViewById(R.id.chooseImage);
        selectedBackground = findViewById(R.id.selectedBackground);
        selectedBackgroundLand = findViewById(R.id.selectedBackgroundLand);
        landscapeCard = findViewById(R.id.landscapeCard);
        portraitCard = findViewById(R.id.portraitCard);
        checkOrientation = getIntent().getStringExtra("orientation_check");
        // The default of 1 applies when "POSITION" is missing. For example, with sub category
        // "cake" in "SINGLE" mode that picks the second entries: background "single_trending_1", x
        // 262.60, y 28.61.
        position = getIntent().getIntExtra("POSITION", 1);
        posName = getIntent().getStringExtra("NAME");
        fromMain = getIntent().getStringExtra("fromFea");
        thumbnailPath = getIntent().getStringExtra("thumbnail");


        // Frame data is chosen first by the static mode string and then by sub category. When
        // fromFeatureMain is null or "BLEND", no list is filled here, and the BLEND launch paths
        // never read the lists.
        if(Home.fromFeatureMain != null) {
            // "SINGLE" fills only the x and y offsets and the background names. The dx and dy
            // lists stay null. subCategory is compared with .equals, so a missing "sub_category"
            // extra throws here in this mode.
            if(Home.fromFeatureMain.equals("SINGLE")) {
                // The trending lists hold 50 entries each, where the other single sub categories
                // such as mountain hold 14. Every trending background entry is the same name, so
                // only the offsets differ between positions.
                if (subCategory.equals("trending")) {
                    List xCoOrdinates = Arrays.asList(409.56, 231.335, 262.71, 8.81, 498.086,
                            140.97, 468.69, 62.87, 478.49, 110.016, 255.44, 440.81, 274.28, 9.79,
                            405.40, 107.07, 214.75, -42.95, 242.63, -24.866, 90.42, -40.10,
                            -22.98, 457.018, 453.89, 518.83, 394.47, 510.89, -24.866, 212.49,
                            -39.18, -65.95, 441.571, 475.63, 12.668, 449.10, -45.21, 437.411,
                            30.89, 446.45, 445.33, 176.32, 404.63, 454.720, 464.66, 412.35, 387.74,
                            180.09, 400.88, 196.67);
                    List yCoOrdinates = Arrays.asList(35.389, -33.883, -11.698, 9.88, 149.83,
                            -42.97, -24.84, -67.766, 212.70, -108.802, 21.082, 13.550, -44.424,
                            -45.93, 75.29, -47.43, -45.177, -51.20, -66.63, 174.58, 112.94, -32.83,
                            -29.360, -50.82, 213.20, 99.38, -73.022, 170.477, 112.31, -79.81,
                            -129.50, -51.39, -68.510, -64.001, -14.682, -16.57, 7.138, -48.18,
                            60.230, 27.10, -42.79, 67.013, 23.260, 24.71, -49.180, 4.57, 102.10,
                            -109.17, 84.33, 87.20);
                    // The locals shadow the fields, so these assignments copy the fixed-size
                    // Arrays.asList views into the fields that the launch methods index.
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");



                } else if (subCategory.equals("mountain")) {

                    List xCoOrdinates = Arrays.asList(349.35, 390.56, 379.02, 2.26, -6.78,
                            47.480, 10.94, 394.09, -20.56, 257.68, 218.52, 376.76, 431.449, 460.409);
                    List yCoOrdinates = Arrays.asList(22.72, 18.980, 54.210, 2.250, -31.62, -23.35,
                            -64.001, -18.82, 16.720, 6.77, -67.76, -51.95, -20.970, -32.370);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");


                } else if (subCategory.equals("cake")) {

                    List xCoOrdinates = Arrays.asList(32.48, 262.60, 326.467, 258.46, 145.45,
                            196.30, 30.69, 1.41, 193.28, 9.17, 197.42, 128.1, 148.08, 164.27);
                    List yCoOrdinates = Arrays.asList(-76.29, 28.61, -0.75, 15.059, 26.08, -31.62,
                            14.12, 3.53, 7.52, 16.940, 5.270, 13.55, -10.540, 75.290);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("cakef_14", "single_trending_1",
                            "single_trending_1", "single_trending_1", "cakef_10", "single_trending_1",
                            "cakef_8", "cakef_7", "single_trending_1", "cakef_5"
                            , "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1");

                } else if (subCategory.equals("bike")) {

                    List xCoOrdinates = Arrays.asList(-76.48, -94.215, 348.910, 431.02, 426.50,
                            -29.116, 426.760, 452.12, -48.970, -11.980, 445.73, 434.036,
                            34.450, 450.61);
                    List yCoOrdinates = Arrays.asList(-67.76, -57.940, -4.510, 6.02, 7.16, -23.340,
                            7.16, -28.61, -62.87, 4.370, -17.31, 53.460, 51.030, -30.87);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");

                }
                else if (subCategory.equals("coffee")) {

                    List xCoOrdinates = Arrays.asList(80.870, 82.27, 47.117, 39.38, 52.04, 20.394,
                            14.06, 58.369, 13.361, 14.76, 54.853, 60.47, 45.71, 50.98);
                    List yCoOrdinates = Arrays.asList(220.61, 211.83, 257.58, 388.48, 464.058, 370.894,
                            414.52, 193.541, 362.44, 501.09, 320.92, 399.39, 399.046, 198.64);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");


                }
                else if (subCategory.equals("village")) {

                    List xCoOrdinates = Arrays.asList(-16.30, 15.07, 340.99, 413.91, 7.14, 429.90,
                            448.74, 358.53, 412.56, 463.42, 450.62, 31.52, 489.79, 35.03);
                    List yCoOrdinates = Arrays.asList(110.68, 128.37, 36.89, 16.08, -14.30, 6.77,
                            -43.67, 17.31, -49.690, 499.59, -6.023, 20.32, -70.02, -0.37);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1" );


                }
                else if (subCategory.equals("beach")) {

                    List xCoOrdinates = Arrays.asList(41.39, 420.33, 365.75, -17.33, -19.96, 219.26,
                            -3.014, 21.30, -24.110, 342.10, 196.22, 373.36, 380.91, 218.9);
                    List yCoOrdinates = Arrays.asList(23.96, -18.82, 29.65, -33.86, 42.16, 33.11,
                            105.77, -73.84, 79.060, -40.57, 14.30, -21.830, -69.27, 55.71);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "beachf_12", "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1");

                }
                else if (subCategory.equals("hoarding")) {

                    List xCoOrdinates = Arrays.asList(2.82, 370.120, 101.67, 87.41, 164.30,
                            293.87, 7.76, 410.78, -33.890, 207.59, 155.22, 5.239, 61.39, -117.88);
                    List yCoOrdinates = Arrays.asList(-12.709, -50.61, 37.78, 38.68, -88.59,
                            44.42, -26.83, 47.54, 8.098, -14.306, 36.14, 62.09, 37.080, -128.042);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("hoarding_14", "single_trending_1",
                            "hoarding_12", "single_trending_1", "hoarding_10", "single_trending_1",
                            "hoarding_8", "single_trending_1", "hoarding_6",
                            "single_trending_1", "single_trending_1", "hoarding_3", "hoarding_2",
                            "hoarding_1");




                }
                else if (subCategory.equals("waterfall")) {

                    List xCoOrdinates = Arrays.asList(387.31, 395.460, 349.260, 402.380, 477.740,
                            -150.729, 0.32, 419.340, 366.970, 480.000, 397.112, 430.268,
                            428.76, 433.65);
                    List yCoOrdinates = Arrays.asList(15.050, 26.35, 5.640, -12.040, 54.960,
                            -17.927, 1.44, 133.20, -11.290, 130.050, 82.82, 35.760, 55.71, 27.1);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "waterfall_9", "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1" );


                }
                else if (subCategory.equals("wild")) {

                    List xCoOrdinates = Arrays.asList(434.03, 420.11, 390.88, 32.40, 411.94,
                            347.42, 25.99, 476.23, 426.50, 419.13, -25.99, 440.28, -117.91, 48.58);
                    List yCoOrdinates = Arrays.asList(136.64, 62.49, 13.553, -35.38, 30.118, 57.60,
                            -14.30, -62.872, 52.70, 7.520, -6.020, -32.37, -4.942, 30.11);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "wild_2", "single_trending_1");

                }
                else if (subCategory.equals("romantic")) {

                    List xCoOrdinates = Arrays.asList(33.05, 41.48, 33.050, 3.53, 49.579, 8.473,
                            35.8656, 47.82, 64.698, 37.97, -7.0609, 63.066, 48.52, 46.601);
                    List yCoOrdinates = Arrays.asList(-37.67, 405.97, 33.077, 0.73362, 246.325,
                            89.673, 282.217, 88.67, 140.757, 237.87, 7.0609, 127.91, 95.01,
                            104.5);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "love_11", "single_trending_1", "love_9",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "love_4", "single_trending_1", "single_trending_1"
                            , "single_trending_1");


                }
                else if (subCategory.equals("garden")) {

                    List xCoOrdinates = Arrays.asList(82.88, 342.85, 397.110, 231.330, 47.07,
                            217.77, 15.07, 36.169, -7.530, 36.71, 31.72, 225.30, -25.62, -23.603);
                    List yCoOrdinates = Arrays.asList(45.17, 43.67, 48.18, 38.40, 40.65, -18.82,
                            -38.40, -19.57, 3.764, 35.29, -16.93, -10.54, 31.62, -44.269);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");

                }




            } else if(Home.fromFeatureMain.equals("DOUBLE")) {

                // Position 0 of the double mountain data yields background "mountainf_14", x
                // -169.46, y -32.48, dx 358.69 and dy 7.766. These become the xValue, yValue,
                // dxValue and dyValue extras.
                if (subCategory.equals("mountain")){
                    List xCoOrdinates = Arrays.asList(-169.46, 5.27, 17.33, 47.090, 0.75, -42.95,
                            15.824, -19.820, 7.065, 16.07, 65.550, -7.14, -9.790, 15.07);
                    List yCoOrdinates = Arrays.asList(-32.48, 39.15, 59.48, 142.80, 111.430,
                            -108.001, -79.060, -52.707, -33.520, -64.750, -24.840, -31.624,
                            -37.640, -54.960);
                    List dxCoOrdinates = Arrays.asList(358.69, 401.25, 396.71, 485.79, 470.950,
                            477.510, 458.90, 421.970, 411.915, 411.420, 398.620,
                            453.620, 431.77, 427.68);
                    List dyCoOrdinates = Arrays.asList(7.766, 33.02, 47.43, 0.75, -49.690, -6.89,
                            -26.35, -59.480, -28.61, -51.450, 24.840, -16.56, -37.640, -24.84);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("mountainf_14", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");

                } else if (subCategory.equals("cake")){
                    List xCoOrdinates = Arrays.asList(0.75, 17.33, 19.590, 6.02, 21.850, 6.780, 4.520,
                            24.86, 12.81, 5.270, 30.39, 14.31, 5.270, 6.020);
                    List yCoOrdinates = Arrays.asList(6.40, 102.49, 39.890, -6.020, 15.050, -19.570,
                            22.588, -34.63, 144.560, 51.200, 41.410, 36.140, 128.003, -9.700);
                    List dxCoOrdinates = Arrays.asList(408.03, 431.7, 451.980, 403.14, 453.620, 437.050,
                            412.230, 421.970, 432.520, 400.50, 415.580, 410.299, 421.22, 438.93);
                    List dyCoOrdinates = Arrays.asList(54.570, 93.61, 34.250, 84.330, 71.890, 6.78,
                            33.88, -21.080, 71.530, 109.930, 99.01, 22.58, 153.600, 42.165);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");



                }
                else if (subCategory.equals("bike")){
                    List xCoOrdinates = Arrays.asList(-0.753, -20.34, -28.630, -30.329, 36.54,
                            -45.96, -69.32, -58.77, -57.26, -59.90, -9.010, -34.280, 12.05, -93.43);
                    List yCoOrdinates = Arrays.asList(111.81, -26.35, -112.567, -82.070, -91.86,
                            -103.006, -87.343, -96.370, -131.010, -91.800, -94.120, -124.21,
                            -88.639, -94.120);
                    List dxCoOrdinates = Arrays.asList(443.07, 502.59, 478.870, 478.494, 442.130,
                            479.240, 501.10, 523.70, 528.580, 453.620, 484.520, 376.76, 530.48, 443.078);
                    List dyCoOrdinates = Arrays.asList(-64.750, -45.170, -72.280, -66.260, -109.170,
                            -64.001, -66.260, -79.060, -65.507, -69.930, -68.519, -85.83, -85.83,
                            -59.480);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");


                }
                else if (subCategory.equals("coffee")){
                    List xCoOrdinates = Arrays.asList(-3.370, 38.420, -47.470, 16.310, 17.601,
                            6.02, -52.74, 33.53, 7.040, 8.280, 23.350, 3.390, -22.220, -25.62);
                    List yCoOrdinates = Arrays.asList(3.760, 103.90, 43.670, 98.630, 133.270,
                            110.680, 48.550, 187.730, 130.260, 53.520, 92.610, 198.020, 167.15, 161.88);
                    List dxCoOrdinates = Arrays.asList(408.41, 416.7, 435.540, 379.78, 405.40,
                            419.710, 458.90, 424.990, 457.440, 420.860, 391.080, 419.870, 454.87, 473.97);
                    List dyCoOrdinates = Arrays.asList(15.810, 76.80, 7.52, 103.900, 140.00,
                            104.660, 48.940, 149.050, 134.020, 57.220, 90.170, 162.630, 68.12, 176.0);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");


                }
                else if (subCategory.equals("village")){
                    List xCoOrdinates = Arrays.asList(3.390, 24.86, 2.26, -24.110, 39.18, -27.88, -9.82,
                            6.78, -44.08, 15.56, 7.158, 21.57, -11.87, 44.33);
                    List yCoOrdinates = Arrays.asList(15.050, 39.90, 41.410, 91.100, 84.330, -68.51,
                            -82.820, 140.80, 147.95, 61.39, 23.340, -9.20, -12.040, -26.35);
                    List dxCoOrdinates = Arrays.asList(451.36, 390.47, 422.90, 438.050, 425.740,
                            461.16, 347.37, 442.187, 475.78, 413.66, 428.09, 434.78, 388.31, 437.42);
                    List dyCoOrdinates = Arrays.asList(33.130, 19.57, 35.38, -72.610, -45.930,
                            122.73, -37.27, -44.83, -96.370, 86.59, -37.64, -13.55, 27.85, -37.64);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1");


                }
                else if (subCategory.equals("beach")){
                    List xCoOrdinates = Arrays.asList(-5.27, -2.090, 35.030, 18.080, 30.830, 60.04,
                            2.2605, -4.521, 4.52, 4.84, 7.51, -1.86, 0.3767, 10.76);
                    List yCoOrdinates = Arrays.asList(158.12, -27.10, 44.040, 50.440, -9.030, 54.96,
                            -20.32, 14.30, 2.250, -18.820, 8.67, -58.730, 18.82, 1.500);
                    List dxCoOrdinates = Arrays.asList(417.95, 404.64, 426.480, 404.64, 382.43, 427.63,
                            439.31, 446.46, 431.770, 367.340, 419.71, 407.08, 429.89, 407.28);
                    List dyCoOrdinates = Arrays.asList(-47.81, -19.57, 30.11, 42.91, 139.29, 56.84,
                            149.08, -89.602, -18.820, -48.18, 3.01, -78.3, 114.44, -23.340);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1","single_trending_1" , "single_trending_1");


                }
                else if (subCategory.equals("hoarding")){
                    List xCoOrdinates = Arrays.asList(28.62, 6.02, -23.34, -372.78, -254.20, 0.37, 24.4, -54.55,
                            -28.45, -123.930, -56.120, -3.53, -23.35, -38.790);
                    List yCoOrdinates = Arrays.asList(88.09, 79.36, -47.43, -22.29, -20.001, 8.65, 12.8, 47.8,
                            79.81, -19.996, -75.29, 3.53, 73.190, 36.89);
                    List dxCoOrdinates = Arrays.asList(382.75, 408.03, 433.27, 373.490, 431.42, 384.60,
                            345.600, 448.350, 444.2, 339.250, 464.530, 388.350, 419.71, 445.810);
                    List dyCoOrdinates = Arrays.asList(85.83, 76.04, 9.04, 95.425, -31.774, -8.28,
                            -44.42, 62.49, 88.09, -62.799, -61.74, -4.942, 70.14, 37.10);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "hoarding_double_11", "hoarding_double_10",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "hoarding_double_5", "single_trending_1",
                            "single_trending_1","single_trending_1" , "single_trending_1");


                }
                else if (subCategory.equals("waterfall")){
                    List xCoOrdinates = Arrays.asList(0.753, 24.86, 8.28, -22.6, -1.880, -60.67, -49.37, -60.55,
                            -51.990, -45.210, -36.53, -36.920, -41.21, -44.85);
                    List yCoOrdinates = Arrays.asList(6.02, 34.63, 36.14, 145.32, 171.67, -49.88, -4.350,
                            -49.580, 16.95, 176.19, 137.03, 123.480, 166.4, -68.510);
                    List dxCoOrdinates = Arrays.asList(424.99, 393.7, 420.09, 494.310, 422.380, 490.174,
                            493.290, 492.80, 464.930, 444.208, 441.57, 491.53, 477.36, 502.6);
                    List dyCoOrdinates = Arrays.asList(21.87, 31.24, 30.110, 200.28, -67.010, 125.360,
                            104.66, 109.930, -62.49, -65.50, 150.83, 5.04, 148.610, 91.86);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1","single_trending_1"
                            , "single_trending_1");


                }
                else if (subCategory.equals("wild")){
                    List xCoOrdinates = Arrays.asList(11.22, -7.15, 9.050, -111.52, 12.05, -25.24, -18.83,
                            444.58, -59.590, -24.86, -49.56, -25.62, -55.55, -32.4);
                    List yCoOrdinates = Arrays.asList(37.62, -54.600, 123.84, -19.57, 159.23, -17.69, 43.89,
                            -69.27, -34.63, -9.78, -90.73, 85.08, -66.26, -58.31);
                    List dxCoOrdinates = Arrays.asList(444.58, 460.95, 431.94, 421.27, 483.67, 477.37, 494.15,
                            -59.52, 443.450, 497.7, 501.85, 489.790, 530.48, 555.71);
                    List dyCoOrdinates = Arrays.asList(48.75, -33.25, -8.28, 127.950, -48.94, -64.001, 66.25,
                            119.72, 62.490, -83.57, -37.64, 153.21, -66.26, -70.02);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1","single_trending_1" , "single_trending_1");


                }
                else if (subCategory.equals("romantic")){
                    List xCoOrdinates = Arrays.asList(-17.550, 39.84, -2.63, -1.500, -2.630, 42.950, -2.260,
                            56.150, 29.010, 1.130, 12.81, 8.28, 3.76, 398.61);
                    List yCoOrdinates = Arrays.asList(-54.320, 54.96, 47.810, 61.790, 103.155, 15.25, 173.180,
                            134.770, 11.710, -14.30, 10.540, -72.280, 15.05, 190.49);
                    List dxCoOrdinates = Arrays.asList(486.040, 382.90, 475.78, 426.5, 434.44, 432.89, 403.65, 399.370,
                            397.11, 411.42, 422.34, 403.51, 403.14, -0.75);
                    List dyCoOrdinates = Arrays.asList(-22.980, 57.22, 27.78, -5.28, 36.51, 46.48, -18.46, 45.17, -18.440,
                            -30.870, 34.270, -91.1, 7.31, 183.72);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1","single_trending_1" , "single_trending_1");


                }
                else if (subCategory.equals("garden")){
                    List xCoOrdinates = Arrays.asList(12.810, 6.78, -17.33, -98.580, -15.820, 16.20, 92.680, 1.500,
                            -77.99, 94.190, -61.41, -103.61, 37.67, 130.420);
                    List yCoOrdinates = Arrays.asList(-27.48, -36.89, 24.84, -58.73, 168.660, 130.26, 158.12, 129.87,
                            74.910, 166.02, 67.76, -76.31, 169.41, 119.0);
                    List dxCoOrdinates = Arrays.asList(408.43, 462.67, 397.11, 453.62, 513.15, 464.93, 553.450, 436.910,
                            446.84, 434.98, 428.70, 391.080, 480.76, 447.23);
                    List dyCoOrdinates = Arrays.asList(-30.11, -39.90, 34.63, -58.33, 137.03, -99.78, 203.47, -81.31,
                            -36.140, -49.710, 73.79, 161.88, -79.81, -69.270);
                    this.xCoOrdinates = xCoOrdinates;
                    this.yCoOrdinates = yCoOrdinates;
                    this.dxCoOrdinates = dxCoOrdinates;
                    this.dyCoOrdinates = dyCoOrdinates;
                    this.imageBackground = Arrays.asList("single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1", "single_trending_1", "single_trending_1",
                            "single_trending_1","single_trending_1" , "single_trending_1");


                }



            }

        }


        // checkOrientation picks both the visible card and the Glide placeholder drawable. The
        // same string later decides between the portrait and landscape editors.
        if (checkOrientation.equals("portrait")) {

            portraitCard.setVisibility(View.VISIBLE);
            landscapeCard.setVisibility(View.GONE);
            Glide.with(SelectImageActivity.this)
                    .load(thumbnailPath)
                    .placeholder(R.drawable.loader_portraitt)
                    .into(selectedBackground);

        } else {
            portraitCard.setVisibility(View.GONE);
            landscapeCard.setVisibility(View.VISIBLE);
            Glide.with(SelectImageActivity.this)
                    .load(thumbnailPath)
                    .placeholder(R.drawable.loader_2)
                    .into(selectedBackgroundLand);

        }

        // pendingPick is set before the permission check, so a camera result arriving later is
        // handled at once in onActivityResult. When permission is missing, only the request is
        // made here and the camera is not launched.
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.INSTANCE.pendingPick = true;
                if (ActivityCompat.checkSelfPermission(SelectImageActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SelectImageActivity.this,
                            new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                }else {
                    launchCamera();
                }
            }
        });

        // This also sets pendingPick, so the picked image is processed at once. The system picker
        // returns the content Uri in the result intent's data.
        chooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.INSTANCE.pendingPick = true;

                Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
            }
        });


    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory for the
     * camera to write into. File.createTempFile inserts generated characters between the prefix
     * and ".jpg", so two captures in the same second still get different files.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The result of NativeAdHelpers.concatThreeStrings on "JPEG_", the timestamp and "_"
        // becomes the prefix given to createTempFile.
        String imageFileName = NativeAdHelpers.concatThreeStrings("JPEG_", timeStamp, "_");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)       /* directory */
        );

        return image;
    }

    /**
     * Routes each result to its handler. A cancelled pick or capture, with any result code other
     * than RESULT_OK, does nothing, and pendingPick keeps whatever value it had.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result needs a non-null intent, because the picked Uri comes from
        // data.getData().
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {

            Uri selectedImage = data.getData();

            // A pick started from this screen is handled at once, otherwise after a short delay
            if (CommonMethods.INSTANCE.pendingPick){
                // The flag is cleared before the work starts, so the next result that arrives
                // without a fresh click goes through the delayed handler instead.
                CommonMethods.INSTANCE.pendingPick = false;
                callUiGallery(selectedImage);
            } else {
                galleryAppOpendHnadler(selectedImage);
            }

        }
        // The camera result is not checked for data. The image was written to the EXTRA_OUTPUT
        // file and its path is read back from photoData, not from the returned intent.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            if (CommonMethods.INSTANCE.pendingPick){
                CommonMethods.INSTANCE.pendingPick = false;
                callUiCamera();
            } else {
                // No click set the flag, so callUiCamera is posted 500 ms later instead of running
                // now.
                cameraAppOpendHnadler();
            }

        }

    }

    /**
     * Builds the editor input from the latest camera capture. It decodes the file, publishes the
     * paths and the bitmap to the shared singletons, and starts the editor for the current mode.
     * When Home.fromFeatureMain is null or its lists are missing, the singletons are still updated
     * but no screen opens.
     */
    void callUiCamera() {
        Bitmap bitmap;
        // The file the camera wrote to is decoded through convertBitmap, which scales it to the
        // display and applies its EXIF rotation. The result is null if decoding fails.
        bitmap = null;
        try {
            // Set so convertBitmap reads the file: Uri directly and does not query the content
            // resolver.
            isOutSide = true;
            bitmap = convertBitmap(Uri.fromFile(new File(photoData.getUriPath())), true);
        } catch (Exception e) {
            // A decode failure can leave the flag set if it happens before convertBitmap reaches
            // its own reset. It is cleared here so the next gallery decode takes the content
            // resolver branch, and bitmap stays null.
            isOutSide = false;
            System.out.println(e.getMessage());
        }
        // photoData holds a plain file path, which launchCamera took from
        // Uri.fromFile(photoFile).getPath(). The same string becomes the current, original and
        // first photo path.
        String path = photoData.getUriPath();
        CommonMethods commonMethods = CommonMethods.INSTANCE;
        commonMethods.currentPath = path;
        commonMethods.originalPath = path;
        // The frame editors draw their first photo slot from these and start with an empty second.
        commonMethods.firstPhotoPath = commonMethods.photoPath1 = path;
        commonMethods.secondPhotoPath = commonMethods.photoPath2 = null;

        // Shared with the editors through the EraseImage singleton. It is null when decoding
        // failed, and the editor still starts.
        EraseImage.INSTANCE.bitmap = bitmap;
        if(Home.fromFeatureMain != null) {
            if(Home.fromFeatureMain.equals("DOUBLE")){
                // All five lists must be present. Coming from "SINGLE" data, or from a sub
                // category with no "DOUBLE" branch, leaves some of them null, and then nothing is
                // launched.
                if(imageBackground != null && xCoOrdinates != null && yCoOrdinates != null && dxCoOrdinates != null && dyCoOrdinates != null) {
                    CommonMethods.INSTANCE.backgroundPath = (String) imageBackground.get(position);

                    // Each offset is one element of an Arrays.asList of double literals. It is
                    // therefore a boxed Double, and the cast to Serializable picks the putExtra
                    // overload for it.
                    startActivity(new Intent(SelectImageActivity.this,
                            DoubleFrameActivity.class)
                            .putExtra("POSITION", position)
                            .putExtra("fromFea", fromMain)
                            .putExtra("NAME", posName)
                            .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                            .putExtra("yValue", (Serializable) yCoOrdinates.get(position))
                            .putExtra("dxValue", (Serializable) dxCoOrdinates.get(position))
                            .putExtra("dyValue", (Serializable) dyCoOrdinates.get(position)));

                    overridePendingTransition(2130772006, 2130772007);

                }
            } else if( Home.fromFeatureMain.equals("SINGLE")) {
                if (imageBackground != null && xCoOrdinates != null && yCoOrdinates != null) {
                    // The background name at position becomes the shared backgroundPath that the
                    // single frame editors read.
                    String currentItem = (String) imageBackground.get(position);
                     CommonMethods.INSTANCE.backgroundPath = (String) imageBackground.get(position);

                    // Portrait frames open SinglePortFrameActivity and all other orientations open
                    // SingleFrameActivity. Both get the same extras, and only the landscape branch
                    // overrides the transition.
                    if (checkOrientation.equals("portrait")) {

                        startActivity(new Intent(SelectImageActivity.this,
                                SinglePortFrameActivity.class)
                                .putExtra("POSITION", position)
                                .putExtra("fromFea", fromMain)
                                .putExtra("NAME", posName)
                                .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                                .putExtra("yValue", (Serializable) yCoOrdinates.get(position)));

                    } else {

                        startActivity(new Intent(SelectImageActivity.this,
                                SingleFrameActivity.class)
                                .putExtra("POSITION", position)
                                .putExtra("fromFea", fromMain)
                                .putExtra("NAME", posName)
                                .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                                .putExtra("yValue", (Serializable) yCoOrdinates.get(position)));

                        overridePendingTransition(2130772006, 2130772007);



                    }
                }
            }



            else if(Home.fromFeatureMain.equals("BLEND")) {

                if (checkOrientation.equals("portrait")) {

                    startActivity(new Intent(SelectImageActivity.this,
                            OccationEdit.class).putExtra("POSITION", position)
                            .putExtra("fromFea", fromMain)
                            .putExtra("NAME", posName));

                } else {


                    startActivity(new Intent(SelectImageActivity.this,
                            EditScreen.class).putExtra("POSITION", position)
                            .putExtra("fromFea", fromMain)
                            .putExtra("NAME", posName));

                }
                overridePendingTransition(2130772006, 2130772007);



            }
        }
    }

    /**
     * Gallery counterpart of callUiCamera. It turns the picked Uri into a file path with
     * FileUtilsAll.getPath, publishes the path and the decoded bitmap, and opens the same editors
     * under the same mode and orientation rules. A null Uri or an unresolved path ends the method
     * with nothing changed and no screen started.
     */
    void callUiGallery(Uri selectedImage) {

        if (selectedImage!=null){
            String filePath = FileUtilsAll.getPath(this, selectedImage);

            if (filePath != null){
                Bitmap original;
                CommonMethods commonMethods = CommonMethods.INSTANCE;
                commonMethods.currentPath = filePath;
                commonMethods.originalPath = filePath;
                // The chained assignment gives firstPhotoPath and photoPath1 the same value. The
                // second slot is cleared, so a photo from an earlier pick does not carry over.
                commonMethods.firstPhotoPath = commonMethods.photoPath1 = filePath;
                commonMethods.secondPhotoPath = commonMethods.photoPath2 = null;

                original = null;

                try {

                    // isOutSide is normally false at this point, so convertBitmap resolves the
                    // content Uri through getRealPathFromURI. Any exception leaves original null,
                    // and the editor still starts.
                    original = convertBitmap(selectedImage, true);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                EraseImage.INSTANCE.bitmap = original;

                if(Home.fromFeatureMain != null) {
                    if(Home.fromFeatureMain.equals("DOUBLE")) {

                        if(imageBackground != null && xCoOrdinates != null && yCoOrdinates != null && dxCoOrdinates != null && dyCoOrdinates != null) {

                            CommonMethods.INSTANCE.backgroundPath = (String) imageBackground.get(position);

                            startActivity(new Intent(SelectImageActivity.this,
                                    DoubleFrameActivity.class)
                                    .putExtra("POSITION", position)
                                    .putExtra("fromFea", fromMain)
                                    .putExtra("NAME", posName)
                                    .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                                    .putExtra("yValue", (Serializable) yCoOrdinates.get(position))
                                    .putExtra("dxValue", (Serializable) dxCoOrdinates.get(position))
                                    .putExtra("dyValue", (Serializable) dyCoOrdinates.get(position)));

                            overridePendingTransition(2130772006, 2130772007);


                        }
                    } else if(Home.fromFeatureMain.equals("SINGLE")) {
                        if(imageBackground != null && xCoOrdinates != null && yCoOrdinates != null) {

                            CommonMethods.INSTANCE.backgroundPath = (String) imageBackground.get(position);

                            if (checkOrientation.equals("portrait")) {

                                startActivity(new Intent(SelectImageActivity.this,
                                        SinglePortFrameActivity.class)
                                        .putExtra("POSITION", position)
                                        .putExtra("fromFea", fromMain)
                                        .putExtra("NAME", posName)
                                        .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                                        .putExtra("yValue", (Serializable) yCoOrdinates.get(position)));

                            } else {

                                startActivity(new Intent(SelectImageActivity.this,
                                        SingleFrameActivity.class)
                                        .putExtra("POSITION", position)
                                        .putExtra("fromFea", fromMain)
                                        .putExtra("NAME", posName)
                                        .putExtra("xValue", (Serializable) xCoOrdinates.get(position))
                                        .putExtra("yValue", (Serializable) yCoOrdinates.get(position)));

                                overridePendingTransition(2130772006, 2130772007);


                            }

                        }} else if(Home.fromFeatureMain.equals("BLEND")) {

                        if (checkOrientation.equals("portrait")) {

                            startActivity(new Intent(SelectImageActivity.this,
                                    OccationEdit.class).putExtra("POSITION", position)
                                    .putExtra("fromFea", fromMain)
                                    .putExtra("NAME", posName));

                        } else {


                            startActivity(new Intent(SelectImageActivity.this,
                                    EditScreen.class).putExtra("POSITION", position)
                                    .putExtra("fromFea", fromMain)
                                    .putExtra("NAME", posName));

                        }
                        overridePendingTransition(2130772006, 2130772007);

                    }
                }

            }
        }
    }

    /**
     * Posts callUiCamera on a Handler bound to the calling thread's looper. onActivityResult runs
     * on the main thread, so the work runs there 500 ms later. It is used when the result arrives
     * without pendingPick set.
     */
    void cameraAppOpendHnadler() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callUiCamera();
            }
        },500);
    }

    /**
     * Same deferral for a gallery result. The selected Uri is captured by the Runnable and handed
     * to callUiGallery after 500 ms.
     */
    void galleryAppOpendHnadler(Uri selectedImage) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callUiGallery(selectedImage);
            }
        },500);
    }

    /**
     * Maps a content Uri to a file path by reading the MediaStore DATA column of the first row.
     * When the query returns no cursor, the Uri's own path is returned instead. If the provider
     * has no DATA column, getColumnIndex yields -1 for the read that follows.
     */
    private String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = getContentResolver().query(contentUri,
                null, // all columns
                null,       // WHERE clause; which rows to return (all rows)
                null,       // WHERE clause selection arguments (none)
                null); // default sort order

        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();

                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);


                return cursor.getString(column_index);
            } finally {
                // The finally block closes the cursor on both the normal return and an exception
                // from the column read.
                cursor.close();
            }
        }
    }

    /**
     * Releases the held native ad before the activity goes away. Clearing the field afterwards
     * keeps a late callback from destroying the same ad twice.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same literal animation resource pair as the on-screen back arrow, applied after the
        // default back handling finishes the activity.
        overridePendingTransition(2130772005, 2130772008);

    }

    /**
     * Decodes the image behind a Uri, scales it to the display size and applies its EXIF rotation.
     * The preview flag does not change the outcome, because both branches set scale to 1. A
     * missing or unreadable file leaves the decoded bitmap null. getResizedBitmap then throws, and
     * callers catch that and keep a null result.
     */
    public Bitmap convertBitmap(Uri uri, boolean preview) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        File currentFile = null;
        Bitmap b = null;
        ExifInterface exif = null;
        // The file branch needs a file: scheme, because the File(URI) constructor rejects other
        // schemes. The flag is cleared straight away so it affects a single decode.
        if (isOutSide) {
            try {
                currentFile = new File(new URI(uri.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            isOutSide = false;
        } else if (uri != null) {
            // A null Uri on this branch leaves currentFile null. The stream open below then throws
            // a NullPointerException, which the caller's catch handles.
            currentFile = new File(getRealPathFromURI(uri));
        }
        FileInputStream fs = null;
        // A missing file is only logged. fs stays null, so the decode is skipped and b stays null.
        try {
            fs = new FileInputStream(currentFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The bitmap is decoded from the open stream's file descriptor, using the options set
            // above.
            if (fs != null) b = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether or not decoding
            // succeeded.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // EXIF is read from the canonical path of the same file. An IOException leaves exif
            // null, and the image is then treated as unrotated.
            exif = new ExifInterface(currentFile.getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        int rotation = 0;
        if (exif != null) {
            // Missing tags count as ORIENTATION_NORMAL. Only the three pure rotations are handled,
            // and flipped or transposed values keep rotation at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        }

        int scale;
        if (preview) {
            scale = 1;
        } else {
            scale = 1;
        }

        // The display width and height are the bounds. For a 4000x3000 photo on a 1080x2340
        // display, getResizedBitmap returns a 2340x1755 bitmap.
        Bitmap resizedBMP = getResizedBitmap(b, getWindowManager().getDefaultDisplay().getWidth() / scale, getWindowManager().getDefaultDisplay().getHeight() / scale);
        if (rotation == 0) {
            return resizedBMP;
        } else {
            int w = resizedBMP.getWidth();
            int h = resizedBMP.getHeight();
            Matrix mtx = new Matrix();
            // The rotation is about the origin. createBitmap then places the rotated result in its
            // own bounds, so 90 and 270 swap the dimensions: 2340x1755 becomes 1755x2340.
            mtx.preRotate(rotation);
            resizedBMP = Bitmap.createBitmap(resizedBMP, 0, 0, w, h, mtx, false);

            // A mutable ARGB_8888 copy of the rotated bitmap is returned. The unrotated path
            // returns the scaled bitmap as it is.
            return resizedBMP.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /**
     * Scales the image while keeping its aspect ratio, with integer math. When maxHeight exceeds
     * maxWidth, the width becomes maxHeight and the height follows the ratio: 2340 * 3000 / 4000 =
     * 1755. Otherwise the height becomes maxWidth and the width follows the ratio, so 4000x3000
     * within 2340x1080 gives 3120x2340. A null image throws a NullPointerException at the first
     * getWidth.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxWidth, int maxHeight) {

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        if (maxHeight > maxWidth) {
            imageWidth = maxHeight;
            imageHeight = maxHeight * imageHeight / image.getWidth();
        } else {
            imageWidth = maxWidth * imageWidth / image.getHeight();
            imageHeight = maxWidth;
        }

        return Bitmap.createScaledBitmap(image, imageWidth, imageHeight, true);

    }

    /**
     * Checks the permission again, since the click listener calls this only when it was granted.
     * Without permission it does nothing. Otherwise it creates the output file, hands the camera a
     * content Uri for it through FileProvider, and records the plain path for callUiCamera.
     */
    public void launchCamera() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            File photoFile = null;
            try {
                photoFile = createImageFiles();
            } catch (IOException ex) {
                Toast.makeText(SelectImageActivity.this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".provider", and it must match a provider
                // declared in the app manifest, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(SelectImageActivity.this,
                        getApplicationContext().getPackageName() + ".provider", photoFile);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The read grant goes with the intent, so the camera app can open the FileProvider
                // Uri it was given as EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String photoPath = Uri.fromFile(photoFile).getPath();

                // The path is saved before the camera starts, because the result intent does not
                // carry it back.
                photoData.saveUriPath(photoPath);
                // When no app can handle ACTION_IMAGE_CAPTURE, nothing is started. The empty temp
                // file stays behind, and pendingPick stays set from the click.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        }
    }

    /**
     * Requests one native ad for the unit id held by CloudDatabase.INSTANCE. A null instance, or a
     * null or empty unit id, skips the request entirely. On success the ad view is inflated,
     * filled and placed into adAtSelectImage. On failure the frame is hidden.
     */
    private void loadUnifiedNativeAD() {


        if (CloudDatabase.INSTANCE != null){
            if (CloudDatabase.INSTANCE.nativeAdUnitId != null && !CloudDatabase.INSTANCE.nativeAdUnitId.equals("")){
                AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.INSTANCE.nativeAdUnitId);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Any earlier ad is destroyed before the field is overwritten, so repeated
                        // loads do not keep old ads alive.
                        if (SelectImageActivity.this.nativeAd != null) {
                            SelectImageActivity.this.nativeAd.destroy();
                        }
                        SelectImageActivity.this.nativeAd = nativeAd;

                        // The frame is made visible only when the ad has an icon. The ad view is
                        // still added below either way, and its visibility then depends on the
                        // layout's default.
                        if (nativeAd.getIcon() != null) {
                            if (adAtSelectImage != null){
                                adAtSelectImage.setVisibility(View.VISIBLE);
                            }
                        }

                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        if (adAtSelectImage != null){
                            // Old children are removed first, so the frame holds exactly one ad
                            // view.
                            adAtSelectImage.removeAllViews();
                            adAtSelectImage.addView(adView);
                        }
                    }

                });
                // Video ads start muted. The options must be set on the builder before build() is
                // called below.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);


                NativeAdHelpers.loadAdWithDefaultRequest(builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load hides the whole frame, so no empty ad space remains on
                        // screen.
                        if (adAtSelectImage != null){
                            adAtSelectImage.setVisibility(View.GONE);

                        }

                    }
                }).build());
            }
        }
    }

    /**
     * Fills the inflated ad layout from the loaded ad. Each optional asset is checked for null.
     * Body, icon, price and store use GONE, which collapses their space, while call to action,
     * star rating and advertiser use INVISIBLE, which keeps the layout's spacing.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        NativeAdHelpers.assignMediaAndViews(adView, mediaView, R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);

        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price,
                R.id.ad_stars, R.id.ad_store);

        // The condition tests the value returned by the nested NativeAdHelpers calls. When it is
        // null, the body view is hidden. Otherwise the view returned by setBodyViewVisibility gets
        // the ad's body text.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser), adView)) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }

        // A null call to action leaves its button invisible but still taking space. Otherwise the
        // button from the helper shows the ad's action text.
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


        // Get the video controller for the ad.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Listen for video lifecycle events when the ad carries video content.
        if (vc.hasVideoContent()) {

            // The end-of-video callback only forwards to the default implementation, so video
            // completion does not change this screen.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
