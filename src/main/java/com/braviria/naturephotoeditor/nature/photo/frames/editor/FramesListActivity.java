/*
 * Shows a scrollable list of photo frames picked by the FRAME_ID intent extra, with an optional
 * banner ad and a storage or photos permission prompt. onCreate calls initView, which copies one
 * of SplashActivity's static frame lists into framesList and sets the title and header. initView
 * then calls prepareList, which splices native ads from mNativeAds into that list and hands it to
 * MyUniversalAdapter on the RecyclerView. After layout, a banner is loaded when CloudDatabase's
 * showBanner flag is "true". A refused permission opens a dialog whose OK asks again and whose
 * Cancel closes the screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FramesListActivity extends AppCompatActivity {

    /**
     * Request code shared by requestStoragePermission and the matching case of
     * onRequestPermissionsResult, which is how a storage answer is told apart from a camera
     * answer.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * A denied result under this code opens showPermisionDialog1 rather than the storage dialog.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;
    public static final int CAMERA_REQUEST = 1888;
    public static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Static, so the value outlives one instance of the activity; it is set from the TITLE extra
     * and shown in the header only when FRAME_ID is 6.
     */
    public static String title;
    public Locale myLocale;
    public RecyclerView frames_recycle;
    public RecyclerView categoryRecyclerView;
    public MyUniversalAdapter framesListAdapter;
    /**
     * Raw list holding frame items and, once prepareList has run, the native ad objects inserted
     * between them; the adapter receives this same list.
     */
    public ArrayList framesList = new ArrayList();
    public ShimmerFrameLayout mShimmerViewContainer;
    public TextView head_fl;
    public LinearLayout head;
    public ImageView list_back;
    public FrameLayout adContainerView;
    public AdView adViewBanner;
    /**
     * Matches the four ad slots that prepareList fills, at indexes 4, 8, 12 and 16.
     */
    public static final int NUMBER_OF_AD_MOB_ADS = 4;
    public AdLoader adLoader;
    /**
     * prepareList reads at most indexes 0 to 3 of this list, each only if the list is long enough.
     */
    public List mNativeAds = new ArrayList();
    /**
     * Both flags must be true for prepareList to do anything; initView sets both just before
     * calling it.
     */
    public boolean dataLoaded;
    public boolean adLoaded;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context so resources resolve in the saved app language before any layout
        // is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames_grid);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = getSharedPreferences("PHOTOFR", MODE_PRIVATE);
        String lang = prefs.getString("Lang", "en");
        initView();
    }

    public void initView() {
        frames_recycle = findViewById(R.id.frames_recycle);
        head_fl = findViewById(R.id.head_fl);
        head = findViewById(R.id.head);
        // Default header text; FRAME_ID 2 and any unmatched id keep it, while the other modes
        // overwrite it below.
        head_fl.setText(R.string.feature_frames);
        if (getIntent().hasExtra("FROM_FEATURE")) {
            // Stored on Home's static field because the occasion modes use it for the title and
            // header, and prepareList passes it to the adapter.
            Home.fromFeatureMain = getIntent().getStringExtra("FROM_FEATURE");
        }
        if(getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");
        }

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        list_back = findViewById(R.id.list_back);

        list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra defaults to 1, the single-frame list; 3 or any other unmatched value
        // leaves framesList empty.
        int featureType = getIntent().getIntExtra("FRAME_ID", 1);
        setTitle(R.string.feature_frames);
        // Clearing first keeps a second call, as setLocale makes, from appending the same frames
        // again.
        framesList.clear();
        if (featureType == 1) {
            framesList.addAll(SplashActivity.singleFramesList);
            setTitle(R.string.single_photo_frame);
            head_fl.setText(R.string.single_photo_frame);
        } else if (featureType == 2) {
            framesList.addAll(SplashActivity.greetngsFramesList);
            setTitle(R.string.greetings_frames);
        } else if (featureType == 4) {
            framesList.addAll(SplashActivity.doubleFramesList);
            setTitle(R.string.double_photo_frame);
            head_fl.setText(R.string.double_photo_frame);
        } else if (featureType == 5) {
            framesList.addAll(SplashActivity.occasionFramesList);
            setTitle(Home.fromFeatureMain);
            // For example, a FROM_FEATURE value of "Birthday" gives the header "Birthday Photo
            // Frames".
            head_fl.setText(Home.fromFeatureMain +" Photo Frames");
            head.setBackgroundColor(getResources().getColor(R.color.occasion_grad_color));
        } else if (featureType == 6) {
            framesList.addAll(SplashActivity.occasionFramesList);
            setTitle(Home.fromFeatureMain);
            // Mode 6 shares the occasion list with mode 5 but takes its header from the TITLE
            // extra.
            head_fl.setText(title);
            head.setBackgroundColor(getResources().getColor(R.color.occasion_grad_color));
        }

        dataLoaded = true;
        adLoaded = true;
        prepareList();


        //banneradd
        adContainerView = findViewById(R.id.ad_view_container);
        // Since we're loading the banner based on the adContainerView size,
        // we need to wait until this view is laid out before we can get the
        // width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                // The flag is compared as the string "true"; null or any other value leaves the
                // container empty.
                if (CloudDatabase.INSTANCE.showBanner != null && CloudDatabase.INSTANCE.showBanner.equals("true")) {
                    loadBanner();
                }
            }
        });


        // The same check and request as the permission dialog's Allow, so both are answered by
        // the same branch of onRequestPermissionsResult.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }
    }


    /**
     * Loads a banner ad into the ad container.
     */
    void loadBanner() {
        // Returns without creating a view when there is no CloudDatabase instance or the ad unit
        // id is null or empty.
        if (CloudDatabase.INSTANCE == null || CloudDatabase.INSTANCE.bannerAdUnitId == null || CloudDatabase.INSTANCE.bannerAdUnitId.equals("")) {
            return;
        }
        // Create a new ad view.
        if (adViewBanner != null) {
            // Releases the earlier banner before replacing it, since initView can run again and
            // reach this method a second time.
            adViewBanner.destroy();
        }
        adViewBanner = new AdView(this);
        adViewBanner.setAdUnitId(CloudDatabase.INSTANCE.bannerAdUnitId);
        // Clears the container so only the new banner is attached.
        adContainerView.removeAllViews();
        adContainerView.addView(adViewBanner);

        // Create an ad request.
        AdSize adSize = AppHelper.getAdaptiveBannerSize(FramesListActivity.this, adContainerView);
        // The ad size must be set before loadAd; AppHelper derives it from the container, which is
        // why loading waits for layout.
        adViewBanner.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adViewBanner.loadAd(adRequest);
    }

    private void loadAdMobNativeAds() {
    }


    /**
     * Inserts up to four native ads into framesList, each only if the list is long enough and that
     * ad exists, then builds the adapter, picks a layout manager and swaps the shimmer placeholder
     * for the list.
     */
    private void prepareList() {
        if (adLoaded && dataLoaded) {

            if (framesList.size() > 0) {
                // A list of at least four items puts the first ad at index 4, after the fourth
                // frame.
                if (mNativeAds.size() > 0 && framesList.size() > 3) {
                    framesList.add(4, mNativeAds.get(0));
                }
            }

            // Each insert shifts later items, so indexes count earlier ads too; for example, 10
            // frames and 4 ads give 11 items after the first insert and 12 after the second. The
            // third check then fails because 12 is not greater than 12.
            if (framesList.size() > 8 && mNativeAds.size() > 1) {
                framesList.add(8, mNativeAds.get(1));
            }
            if (framesList.size() > 12 && mNativeAds.size() > 2) {
                framesList.add(12, mNativeAds.get(2));
            }
            if (framesList.size() > 16 && mNativeAds.size() > 3) {
                framesList.add(16, mNativeAds.get(3));
            }


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            framesListAdapter = new MyUniversalAdapter(FramesListActivity.this, Home.fromFeatureMain, framesList);

            // FRAME_ID 6 uses a grid, with two columns when fromFeatureMain is "OCCASION" and one
            // otherwise; every other id uses a vertical linear list.
            if (getIntent().getIntExtra("FRAME_ID", 1) == 6) {
                frames_recycle.setItemAnimator(new DefaultItemAnimator());
                frames_recycle.setAdapter(framesListAdapter);
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                frames_recycle.setVisibility(View.VISIBLE);
                if(Home.fromFeatureMain.equals("OCCASION")) {
                    frames_recycle.setLayoutManager(new GridLayoutManager(this, 2));
                }else{
                    frames_recycle.setLayoutManager(new GridLayoutManager(this, 1));
                }
            } else
            {
                frames_recycle.setLayoutManager(linearLayoutManager);
            }
            frames_recycle.setItemAnimator(new DefaultItemAnimator());
            frames_recycle.setAdapter(framesListAdapter);
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            frames_recycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when every permission that requestStoragePermission would ask for on this
     * SDK level is granted.
     */
    public boolean checkStoragePermission() {
        // From 33 on, the photos permission stands for storage, as PreHomeActivity asks for it.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        // Below 33, read and write storage must both be granted.
        int result1 = ContextCompat.checkSelfPermission(FramesListActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(FramesListActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (result1 == PackageManager.PERMISSION_GRANTED) &&
                (result2 == PackageManager.PERMISSION_GRANTED);

        return hasPermission;
    }

    /**
     * Asks for the same set that checkStoragePermission tests, under PERMISSION_REQUEST_CODE, so
     * the answer arrives in onRequestPermissionsResult.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(FramesListActivity.this, Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has finished the activity, replacing the default exit animation with a
        // slide.
        overridePendingTransition(R.anim.anim_left_enter, R.anim.anim_right_exit);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // The toolbar's home arrow acts like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so no menu item is passed on to the superclass.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the request is cancelled, shows no dialog.
                if (grantResults.length > 0) {
                    boolean isReadAllowed = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // The last entry is the write result in the two-entry array used below 33;
                    // with the single photos entry from 33 on, index 0 and the last index are the
                    // same result.
                    boolean isWriteAllowed = grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;

                    // Both must be granted (from 33 on, the one photos permission is both).
                    if (isReadAllowed && isWriteAllowed) {
                    } else {
                        showPermisionDialog();
                    }
                }
                break;
            case PERMISSION_CAMERA_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    showPermisionDialog1();
                }

                break;
        }
    }

    /**
     * OK repeats the storage request, whose answer returns to onRequestPermissionsResult and can
     * show this dialog again; Cancel closes the activity.
     */
    private void showPermisionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FramesListActivity.this);
        builder.setMessage(getString(R.string.permission_request_rationale));
        builder.setTitle(getString(R.string.permission_request));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestStoragePermission();
            }

        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Unlike the storage dialog, OK makes no new request and only dismisses the dialog; Cancel
     * closes the activity.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.permission_request_rationale));
        builder.setTitle(R.string.permission_request);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        SharedPreferences prefs = getSharedPreferences("PHOTOFR", MODE_PRIVATE);
        String lang = prefs.getString("Lang", "en");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShimmerViewContainer != null) {
            // Restart the shimmer animation if it is attached and not already running
            if (!mShimmerViewContainer.isShimmerStarted()) {
                mShimmerViewContainer.startShimmer();
            }
        }
    }

    /**
     * Points this activity's resources at the given language, then runs initView again. That
     * refills framesList, posts the banner check again and may repeat the permission request.
     */
    public void setLocale(String lang) {

        myLocale = new Locale(lang);

        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        android.content.res.Configuration conf = res.getConfiguration();

        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);

        initView();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before super so the ad view is released along with the activity.
        if (adViewBanner != null) {
            adViewBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
