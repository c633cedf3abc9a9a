/*
 * Shows an image that was just saved and lets the user share it to several apps or view it full
 * screen, and it can host a face-swap fragment, prompt for a rating and show a native ad. onCreate
 * reads the saved path and flags from the launching intent, then wires every button to its action.
 * It decides once whether to fill the shared static category list from
 * CommonMethods.instance.categoriesJson and load FaceSwapFragment into the faceFrame container, or
 * hide that container. The rating prompt is gated by CloudDatabase and a visit counter on
 * CommonMethods. Whichever star the user taps in that prompt, the app is marked as rated. Every
 * exit path (back arrow, home icon, system back) restarts Home with the "fromSave" extra and
 * finishes this screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.AppHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdHelpers;

/**
 * Screen shown after an image is saved, with share actions, a full-screen preview overlay, an
 * optional face-swap panel, a rating dialog and a native ad slot.
 */
public class SaveActivity extends AppCompatActivity {

    public ImageView homeBack;
    /**
     * File path from the "SAVED_IMG" extra. It may be null, and every share button and the
     * full-screen view then do nothing.
     */
    public String img;
    public ImageView imageSaved, back, facebook, telegram, share, instagram, whatsapp, previewImage;
    public String imagePath;


    /**
     * Main page container. It is hidden while the full-screen overlay is open and shown again when
     * that overlay is closed.
     */
    public CoordinatorLayout constraintLayout;

    /**
     * Comes from the "isRewadshow" extra when present, otherwise keeps the field default of false.
     */
    public boolean isRewadshow;

    /**
     * Native ad currently on screen. It is destroyed when a newer ad replaces it and again in
     * onDestroy, so at most one loaded ad is held at a time.
     */
    public NativeAd nativeAd;

    /**
     * Stays null until ratingDialogsave builds it. giveFeedback and gotoConsole check it before
     * dismissing.
     */
    public Dialog ratingDialog;

    public String faceswapSJson = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // The context handed to super is the one LocaleHelper.onAttach returns, so resources read
        // later, such as the app name in share text, are resolved through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays, including the saved image.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_save);
        // Empties the shared static list before initializeStrings appends to it. Without this,
        // each visit to the screen would add every category name again and duplicate the entries.
        SplashActivity.nameOfcategories.clear();

        imageSaved = findViewById(R.id.img);
        back = findViewById(R.id.back);
        facebook = findViewById(R.id.facebook);
        telegram = findViewById(R.id.telegram);
        share = findViewById(R.id.share);
        instagram = findViewById(R.id.instagram);
        whatsapp = findViewById(R.id.whatsapp);
        homeBack = findViewById(R.id.gotoHome);
        previewImage = findViewById(R.id.previewImg);
        constraintLayout = findViewById(R.id.savePage);

        // The flag is only read when the extra exists, so a launch without it leaves isRewadshow
        // false.
        if (getIntent().hasExtra("isRewadshow")) {
            isRewadshow = getIntent().getBooleanExtra("isRewadshow", false);
        }

        // hasExtra tests presence only, so a launch carrying "fromGallery" with any value, even
        // false, skips the rating prompt.
        if (!getIntent().hasExtra("fromGallery")) {
            askRating();
        }

        // Null when the launching intent carries no "SAVED_IMG". The loads below and each click
        // handler check for null before using it.
        img = getIntent().getStringExtra("SAVED_IMG");

        if (img != null) {
            // Glide loads the file path asynchronously into the main preview.
            Glide.with(this).load(img).into(imageSaved);
        }
        File file = null;
        if (img != null) {
            file = new File(img);
        }
        if (file != null) {
            BitmapFactory.decodeFile(file.getAbsolutePath());
        }

        String faceResource = CloudDatabase.instance.faceSwapFlag;
        if (faceResource != null) {
            if (faceResource.equals("true")) {

            } else {

            }
        }

        // Both the small preview and the main image open the same full-screen overlay.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullScreenImage();
            }
        });
        imageSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullScreenImage();
            }
        });

        // The face-swap fragment loads only when the enabled flag is true, CommonMethods.instance
        // is non-null, categoriesJson is non-null and non-empty, and at least one category name
        // was parsed from it. Each other combination falls through to closeFrameLayout, so the
        // container never stays as an empty gap.
        if (CloudDatabase.instance.faceSwapEnabled) {
            if (CommonMethods.instance != null) {
                if (CommonMethods.instance.categoriesJson != null) {
                    if (!CommonMethods.instance.categoriesJson.equals("")) {
                        // Fills SplashActivity.nameOfcategories from categoriesJson. The size
                        // check just below depends on it having run.
                        initializeStrings();

                        if (SplashActivity.nameOfcategories != null) {
                            // An empty list here means categoriesJson parsed but held no category
                            // with a non-empty object, for example "{}" or {"A":{}}.
                            if (SplashActivity.nameOfcategories.size() > 0) {
                                Fragment fragment = new FaceSwapFragment();
                                Bundle args = new Bundle();
                                // "fromFeat" is null when FROM_FEATURE is absent, while "MoveTo"
                                // falls back to an empty string so the fragment always receives a
                                // non-null value for it.
                                args.putString("fromFeat", getIntent().getStringExtra("FROM_FEATURE"));
                                args.putString("MoveTo", getIntent().hasExtra("MoveTo") ? getIntent().getStringExtra("MoveTo") : "");
                                fragment.setArguments(args);
                                loadFragment(fragment);
                            } else {
                                closeFrameLayout();
                            }
                        } else {
                            closeFrameLayout();
                        }
                    } else {
                        closeFrameLayout();
                    }
                } else {
                    closeFrameLayout();
                }
            } else {
                closeFrameLayout();
            }
        } else {
            closeFrameLayout();
        }


        // Back arrow, home icon and onBackPressed all run the same steps. CLEAR_TOP finishes
        // anything stacked above an existing Home in the task, and "fromSave" is passed as the
        // string "true", not a boolean.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(SaveActivity.this, Home.class);
                intent1.putExtra("fromSave", "true");
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                // overridePendingTransition must come right after startActivity to replace the
                // default animation with the slide.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });

        homeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(SaveActivity.this, Home.class);
                intent1.putExtra("fromSave", "true");
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (img != null) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this app. getUriForFile throws
                    // IllegalArgumentException if the file lies outside that provider's configured
                    // paths.
                    Uri uri = FileProvider.getUriForFile(SaveActivity.this, getApplicationContext().getPackageName() + ".provider", new File(img));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/images");
                    intent.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " Install from playstore :- " + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // setPackage limits the send to one installed app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which is turned into a toast
                    // below.
                    intent.setPackage("com.facebook.katana");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SaveActivity.this, "Facebook have not been installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        telegram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (img != null) {
                    // Same URI construction as the other share buttons. Only the target package
                    // and the toast text differ.
                    Uri uri = FileProvider.getUriForFile(SaveActivity.this, getApplicationContext().getPackageName() + ".provider", new File(img));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/images");
                    intent.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " Install from playstore :- " + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                    intent.setPackage("org.telegram.messenger");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SaveActivity.this, "Telegram is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (img != null) {
                    Uri uri = FileProvider.getUriForFile(SaveActivity.this, getApplicationContext().getPackageName() + ".provider", new File(img));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // setType and EXTRA_TEXT are each set twice here. A later call replaces the
                    // earlier value under the same key, so the intent goes out with "image/images"
                    // and the install message.
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name));

                    intent.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " Install from playstore :- " + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                    intent.setType("image/images");


                    // Lets whichever app is picked open the content URI for the saved file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        // The chooser lets the user pick any app that accepts the intent instead
                        // of one fixed package.
                        startActivity(Intent.createChooser(intent, "Share Image"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(SaveActivity.this, "Not Supported", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (img != null) {
                    // Same URI construction and fixed-package send as above. The
                    // ActivityNotFoundException catch covers the target not being installed.
                    Uri uri = FileProvider.getUriForFile(SaveActivity.this, getApplicationContext().getPackageName() + ".provider", new File(img));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/images");
                    intent.putExtra(Intent.EXTRA_TEXT, "I'm using " + getResources().getString(R.string.app_name) + " Install from playstore :- " + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage("com.instagram.android");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SaveActivity.this, "Instagram is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (img != null) {
                    Uri uri = FileProvider.getUriForFile(SaveActivity.this, getApplicationContext().getPackageName() + ".provider", new File(img));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The type set here is replaced by the setType call further down, so only
                    // "image/images" takes effect.
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, "I am using " + getResources().getString(R.string.app_name) + " Install from playstore :- " + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/images");
                    // Grants the target app read access to the content URI it receives in
                    // EXTRA_STREAM.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(SaveActivity.this, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the empty face-swap container takes no layout space.
     */
    private void closeFrameLayout() {

        FrameLayout frameLayout = findViewById(R.id.faceFrame);

        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Appends to the shared list rather than replacing it, which relies on onCreate clearing it
     * first. The null and empty checks matter because getCatList returns null for null input, and
     * addAll(null) would throw NullPointerException.
     */
    private void initializeStrings() {

        if (CommonMethods.instance != null) {
            if (CommonMethods.instance.categoriesJson != null) {
                if (!CommonMethods.instance.categoriesJson.equals("")) {
                    ArrayList categoryNames = getCatList(CommonMethods.instance.categoriesJson);
                    SplashActivity.nameOfcategories.addAll(categoryNames);
                }
            }
        }
    }

    /**
     * Returns the top-level keys of a JSON object using Gson. getAsJsonObject throws
     * IllegalStateException when the text is valid JSON but not an object, and nothing here
     * catches it.
     */
    private ArrayList getCategoryNames(String jsonString) {
        ArrayList categoryNames = new ArrayList();
        // Parse the JSON string
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();


        // Extract the keys from the JSON object
        Set<String> keys = jsonObject.keySet();

        // Add the keys to the ArrayList
        for (String key : keys) {
            categoryNames.add(key);
        }
        return categoryNames;
    }

    /**
     * Returns the strings stored under one category key. For {"Trees":["a","b"]} and "Trees" it
     * gives [a, b], and an absent key gives an empty list. A value that is not an array makes
     * getAsJsonArray throw.
     */
    private ArrayList getImageUrlsByCategory(String jsonString, String category) {
        ArrayList imageLinks = new ArrayList();
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        if (jsonObject.has(category)) {
            JsonArray links = jsonObject.getAsJsonArray(category);
            for (JsonElement link : links) {
                imageLinks.add(link.getAsString());
            }
        }
        return imageLinks;
    }

    /**
     * Shows the rating dialog only when showRating is exactly "true", the app is not already
     * rated, CommonMethods.instance exists, and neither the limit nor the count is -1. With limit
     * 3 and count 1, the count becomes 2 and no dialog appears. With count 3, the dialog appears
     * and the count stays 3, so later visits keep showing it until a star is tapped.
     */
    private void askRating() {
        String showRating = CloudDatabase.instance.showRating;
        if (showRating != null) {
            if (showRating.equals("true")) {

                boolean isRated = AppHelper.isRated(this);

                if (!isRated) {

                    if (CommonMethods.instance != null) {
                        int limit = (int) CloudDatabase.instance.ratingLimit;
                        if (limit != -1) {
                            int count = CommonMethods.instance.ratingCount;
                            if (count != -1) {

                                if (count >= limit) {
                                    ratingDialogsave();
                                } else {
                                    ++count;
                                    // The incremented count lives in the CommonMethods.instance
                                    // field, so the next call to askRating reads it from there.
                                    CommonMethods.instance.ratingCount = count;
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Used by the 1- to 3-star taps. It marks the app as rated before launching the mail intent,
     * so the prompt stops even when no mail app handles it. The resulting
     * ActivityNotFoundException is caught by the broad catch and only printed.
     */
    final void giveFeedback() {
        // Dismisses only a dialog that is showing on a live activity, so no dismiss is sent to a
        // window that is already gone.
        if (!isFinishing() && ratingDialog != null && ratingDialog.isShowing())
            ratingDialog.dismiss();

        AppHelper.setRated(SaveActivity.this);

        try {
            Intent intent = new
                    Intent(Intent.ACTION_VIEW);
            // Builds a mailto URI to the support address with a subject of "<app name> Feedback"
            // and an empty body.
            intent.setData(Uri.parse("mailto:" + getResources().getString(R.string.support_email) + "?subject=" + getResources().getString(R.string.app_name) + " Feedback&body="));
            startActivity(intent);
        } catch (Exception e) {
            System.out.println(e);
        }


    }

    /**
     * Used by the 4- and 5-star taps. It marks the app as rated, then opens the store page through
     * AppHelper.
     */
    final void gotoConsole() {
        if (!isFinishing() && ratingDialog != null && ratingDialog.isShowing())
            ratingDialog.dismiss();

        AppHelper.setRated(SaveActivity.this);

        AppHelper.openPlayStorePage(SaveActivity.this);

    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in faceFrame. The transaction is not added to the
        // back stack, so the back key goes to onBackPressed instead of popping the fragment.
        // commit runs asynchronously and would throw if called after state was saved, which cannot
        // happen here because it is reached only from onCreate.
        fragmentTransaction.replace(R.id.faceFrame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Parses with org.json and keeps only the top-level keys whose value is an object with at
     * least one key. {"A":{"x":1},"B":{}} gives [A]. An empty string gives an empty list and null
     * gives null. If a value is not an object, getJSONObject throws JSONException, which is
     * caught, and the names gathered before that point are still returned.
     */
    public ArrayList getCatList(String json) {
        if (json != null) {
            ArrayList categoryList = new ArrayList();
            try {
                if (json.length() > 0) {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String categoryName = keys.next();
                        JSONObject categoryObject = jsonObject.getJSONObject(categoryName);
                        Iterator<String> subKeys = categoryObject.keys();
                        if (!subKeys.hasNext()) {
                            continue;
                        }
                        String subKey = subKeys.next();
                        categoryList.add(categoryName);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return categoryList;
        }
        return null;
    }

    /**
     * super is not called, so the back key never simply pops this activity. It always goes to Home
     * the same way the back and home icons do.
     */
    @Override
    public void onBackPressed() {

        Intent intent1 = new Intent(SaveActivity.this, Home.class);
        intent1.putExtra("fromSave", "true");
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

    }

    /**
     * Skipped while finishing, because showing a dialog on a finishing activity can fail. The
     * dialog is cancelable, so back or an outside tap closes it without marking the app rated, and
     * askRating can show it again on a later visit.
     */
    public void ratingDialogsave() {
        if (!isFinishing()) {
            ratingDialog = new Dialog(this);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setContentView(R.layout.dialog_save_activity);
            // Full width with a transparent window background, so only the dialog layout's own
            // drawing is visible and the layout sets the visual shape.
            ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.getWindow().setGravity(Gravity.CENTER);
            ratingDialog.setCancelable(true);
            ratingDialog.show();

            // The views come from the dialog's content set above, not from the activity layout.
            ImageView star1 = ratingDialog.findViewById(R.id.imageView1);
            ImageView star2 = ratingDialog.findViewById(R.id.imageView2);
            ImageView star3 = ratingDialog.findViewById(R.id.imageView3);
            ImageView star4 = ratingDialog.findViewById(R.id.imageView4);
            ImageView star5 = ratingDialog.findViewById(R.id.imageView5);

            star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MULTIPLY tints each star: those up to the tapped one become yellow and the
                    // rest grey, giving visual feedback just before the dialog is dismissed.
                    star1.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star2.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star3.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star4.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star5.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);

                    giveFeedback();
                }
            });
            star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    star1.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star2.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star3.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star4.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star5.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);

                    giveFeedback();
                }
            });

            star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    star1.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star2.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star3.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star4.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star5.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);

                    giveFeedback();
                }
            });

            star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    star1.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star2.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star3.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star4.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star5.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.grey_300), android.graphics.PorterDuff.Mode.MULTIPLY);

                    // From four stars upward the user is sent to the store page instead of the
                    // feedback mail.
                    gotoConsole();
                }
            });

            star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    star1.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star2.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star3.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star4.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);
                    star5.setColorFilter(ContextCompat.getColor(SaveActivity.this, R.color.yellow_star), android.graphics.PorterDuff.Mode.MULTIPLY);

                    gotoConsole();
                }
            });
        }
    }


    /**
     * Requests one native ad only when CloudDatabase has a non-empty ad unit id. The failure
     * listener is empty, so on failure the placeholder stays as it was.
     */
    private void loadUnifiedNativeAD() {
        if (CloudDatabase.instance != null) {
            if (CloudDatabase.instance.nativeAdUnitId != null) {
                if (!CloudDatabase.instance.nativeAdUnitId.equals("")) {
                    AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.instance.nativeAdUnitId);

                    builder.forNativeAd(
                            new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                                    // Drop the ad when the activity is no longer usable.
                                    if (isDestroyed() || SaveActivity.this.isFinishing() || isChangingConfigurations()) {
                                        unifiedNativeAd.destroy();
                                        return;
                                    }
                                    // Release the previously shown ad before replacing it.
                                    if (nativeAd != null) {
                                        nativeAd.destroy();
                                    }
                                    nativeAd = unifiedNativeAd;
                                    // removeAllViews before addView keeps a single ad in the slot.
                                    // setBackgroundResource(0) clears whatever placeholder
                                    // background the layout gave it.
                                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                                    // The views are filled before the ad view is attached, so it
                                    // appears already populated.
                                    populateNativeAdView(unifiedNativeAd, adView);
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

                    AdLoader adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    }).build();

                    NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
                }
            }
        }
    }

    /**
     * Fills the inflated ad layout from the ad's assets, hiding each optional asset that the ad
     * leaves null. A null call-to-action, star rating or advertiser uses INVISIBLE, which keeps
     * its space in the layout. A null body, icon, price or store uses GONE, which collapses it.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelpers.assignMediaAndViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // Set other ad assets.

        TextView headlineView = (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser);
        MediaView headlineMediaView = NativeAdHelpers.bindHeadlineGetMedia(nativeAd, headlineView, adView);

        // A null result from the helper is treated as "no body", and the body view is hidden.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, headlineMediaView) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            TextView bodyView = (TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE);
            bodyView.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            Button callToActionButton = (Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE);
            // The button text is the ad's own call-to-action string.
            callToActionButton.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            NativeAdHelpers.bindIconView(nativeAd, (ImageView) iconView, adView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            TextView priceView = (TextView) NativeAdHelpers.setPriceViewVisibility(adView, View.GONE);

            priceView.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            TextView storeView = (TextView) NativeAdHelpers.setStoreViewVisibility(adView, View.GONE);

            storeView.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            View starRatingView = adView.getStarRatingView();
            NativeAdHelpers.bindStarRating(nativeAd, (RatingBar) starRatingView, adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            View advertiserView = adView.getAdvertiserView();

            NativeAdHelpers.bindAdvertiser(nativeAd, (TextView) advertiserView, adView, View.VISIBLE);
        }

        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Video lifecycle callbacks are registered only when the media holds video. The end
        // callback only defers to the default behaviour.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Overlays the full-screen image by showing full_re and the close button and hiding the main
     * page. Close reverses both. The close listener is set again on each call and replaces the
     * previous one, and Glide reloads the image every time.
     */
    final void showFullScreenImage() {
        if (img != null) {
            RelativeLayout linearLayout = findViewById(R.id.full_re);
            ImageView full_image = findViewById(R.id.full_image);
            ImageView close = findViewById(R.id.close);
            Glide.with(this).load(img).into(full_image);
            if (img != null) {
                new File(img);
            }
            linearLayout.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);

            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    linearLayout.setVisibility(View.GONE);
                    close.setVisibility(View.GONE);
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            // Destroys the ad before super.onDestroy to release its resources, and clears the
            // field so nothing refers to the destroyed ad.
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
