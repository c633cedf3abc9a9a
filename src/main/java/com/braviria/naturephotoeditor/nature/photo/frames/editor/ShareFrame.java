/*
 * Shows the image saved by the editor and lets the user share it, set it as wallpaper, open the
 * album or return home, while also driving a rating prompt and ads that are switched by remote
 * flags. onCreate binds a few views, may count toward or show the rating dialog, then calls
 * onInit, either directly or through setLocale. onInit reads the SAVED_IMG path and wires every
 * button. The share handlers read and rebuild the shared sAux text, and the generic share in
 * ShareFrame$10 uses whatever value is current. The native ad callbacks in ShareFrame$11 and
 * ShareFrame$12 write nativeAd and adAtShare, and onDestroy releases the ad.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import unnamed.NativeAdHelpers;

public class ShareFrame extends AppCompatActivity {

    public ImageView go_to_home,share_back;
    /**
     * Absolute path of the saved image from the SAVED_IMG extra. It is null when the extra is
     * absent, which skips the preview load, the wallpaper bitmap and the generic share.
     */
    public String img;
    /**
     * Share message text. It is set in onInit and overwritten by some of the app-specific share
     * buttons, so its value depends on which button was pressed last.
     */
    public String sAux;
    public TextView t_fb, t_in, t_w, t_t, t_more,share_frame;
    public LinearLayout share_button;
    public LinearLayout faceb, inst, whats, twit;
    /**
     * The current rating dialog. It is replaced on each ratingDialogsave call and dismissed by the
     * star handlers through giveFeedback or gotoConsole.
     */
    public Dialog ratingDialog;
    public Locale myLocale;
    public String app_lang;
    public String phone_lang;
    public ImageView image_to_share;
    public TextView shareText,homeText,previewText,setWalltext;
    public LinearLayout preview_button,setWallpaper;
    public CardView image_album_card,image_occation_card;
    /**
     * Counts visits toward the remotely configured rating limit and shows the rating dialog once
     * the counter reaches it; a limit or counter of -1 turns the prompt off. Example: with
     * ratingLimit 3 and the counter starting at 0, the first three calls raise it to 1, 2 and 3,
     * and the fourth shows the dialog. The counter is not raised on that branch, so each later
     * call shows the dialog again until AppHelper.isRated reports true.
     */
    private void askRatingnew() {
        // The flag is a string; null or any text other than "true" skips the prompt.
        if (CloudDatabase.INSTANCE.ratingEnabled != null && CloudDatabase.INSTANCE.ratingEnabled.equals("true")) {
            if (!AppHelper.isRated(this)) {
                if(CommonMethods.INSTANCE!=null) {
                    int ratingLimit = (int) CloudDatabase.INSTANCE.ratingLimit;
                    if (ratingLimit != -1 && CommonMethods.INSTANCE.ratingCounter != -1) {
                        if (CommonMethods.INSTANCE.ratingCounter >= ratingLimit) {
                            ratingDialogsave();
                        } else {
                            CommonMethods.INSTANCE.ratingCounter = CommonMethods.INSTANCE.ratingCounter + 1;
                        }
                    }
                }

            }
        }
    }

    /**
     * Container for the native ad; it is hidden when ads are off or loading fails.
     */
    public FrameLayout adAtShare;
    /**
     * The native ad currently shown. ShareFrame$11 sets it after destroying any earlier ad, and
     * onDestroy releases it.
     */
    public NativeAd nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Every findViewById call below and in onInit depends on this layout being set first.
        setContentView(R.layout.activity_main_frames);

        adAtShare=findViewById(R.id.adAtShare);
        setWallpaper=findViewById(R.id.btn_setWallpaper);
        preview_button=findViewById(R.id.okButton);
        setWalltext=findViewById(R.id.share_wall);

        // The stored app language (default "en") is compared with the device language to choose
        // the start-up path below.
        SharedPreferences sh = getSharedPreferences("PHOTOFR", MODE_PRIVATE);
        app_lang= sh.getString("Lang", "en");
        phone_lang= Locale.getDefault().getLanguage();

        previewText =findViewById(R.id.preview);
        shareText =findViewById(R.id.share_text);

        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        previewText.setSelected(true);
        shareText.setSelected(true);

        // A screen opened with the fromGallery extra neither counts toward nor shows the rating
        // prompt.
        if (!getIntent().hasExtra("fromGallery")) {
            askRatingnew();
        }

        // Both branches end in onInit, because setLocale only calls onInit. Each listed code and
        // the default case therefore build the screen the same way, exactly once.
        if (app_lang.equals(phone_lang)){
            onInit();
        }else {
            switch (app_lang) {
                case "hi":
                    setLocale("hi");
                    break;
                case "te":
                    setLocale("te");
                    break;

                case "se":
                    setLocale("se");
                    break;
                case "fr":
                    setLocale("fr");
                    break;
                case "de":
                    setLocale("de");
                    break;

                case "ga":
                    setLocale("ga");
                    break;

                case "pt":
                    setLocale("pt");
                    break;

                default:
                    setLocale("en");
                    break;
            }
        }

        // The interstitial is requested after the screen has been built; a null or non-"true" flag
        // skips it.
        if (CloudDatabase.INSTANCE.interstitialEnabled != null && CloudDatabase.INSTANCE.interstitialEnabled.equals("true")) {
            AppHelper.showInterstitial(this);
        }

    }


    /**
     * Reads the saved image path, builds the default share text and attaches a listener to each
     * button. It needs the views from setContentView, and onCreate reaches it exactly once, either
     * directly or through setLocale.
     */
    public void onInit() {
        StringBuilder append = NativeAdHelpers.newBuilderWithString("Hey, you want to make your photo like this, then try this app and make awesome photo frames.\n").append(getString(R.string.app_name_Photo_frame));
        append.append(": \n");
        sAux = append.toString();
        StringBuilder sb = new StringBuilder();
        sb.append(sAux);
        // Appends a store details link for this app's package id to the message.
        sb.append("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        sAux = sb.toString();
        img = getIntent().getStringExtra("SAVED_IMG");
        final File imageFile;
        // imageFile stays null when no SAVED_IMG extra was passed; each share handler checks it
        // before attaching a stream.
        if(img!=null){
            imageFile= new File(img);
        } else {
            imageFile = null;
        }


        share_back = findViewById(R.id.share_back_btn);
        // The back arrow calls onBackPressed so it gets the same slide transition as the system
        // back key.
        share_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();

            }
        });
        image_to_share = findViewById(R.id.share_save_image);
        if (img != null) {
            // Glide loads the file into the preview asynchronously; nothing is loaded when the
            // path is null.
            Glide.with(this).load(img).into(image_to_share);
        }


        go_to_home=findViewById(R.id.btn_to_home);
        go_to_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent k = new Intent(ShareFrame.this, Home.class);
                // REORDER_TO_FRONT brings an existing Home instance to the top
                // instead of creating a new one. This screen stays in the back stack beneath it.
                k.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(k);

            }
        });

        // Opens the album screen with SHOW_GALLERY set; this screen stays on the back stack
        // underneath.
        preview_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent mainfrom_gallery = new Intent(ShareFrame.this, AlbumActivity.class);
                mainfrom_gallery.putExtra("SHOW_GALLERY", true);
                startActivity(mainfrom_gallery);
            }
        });


        // The full image is decoded once here and captured by the wallpaper handler. decodeFile
        // returns null for a missing or undecodable file, and the wallpaper button then does
        // nothing.
        Bitmap bitmap = null;
        if (imageFile != null) {
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            new BitmapDrawable(bitmap);
            if (bitmap != null) {
                Bitmap.createScaledBitmap(bitmap, 1000, 500, true);
            }
        }

        final Bitmap finalBitmap = bitmap;



        // Stretches the decoded image to the screen's pixel size and applies it as wallpaper.
        // Example: a 2000x1500 image on a 1080x2340 display becomes 1080x2340, so the aspect ratio
        // is not kept.
        setWallpaper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (finalBitmap != null) {
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;

                    Bitmap bitmapToshow = Bitmap.createScaledBitmap(finalBitmap, screenWidth, screenHeight, true);

                    // On API 24 and above the lock screen is set first with FLAG_LOCK. A failure
                    // there is only logged, and the wallpaper call below is still attempted.
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            WallpaperManager manager = WallpaperManager.getInstance(ShareFrame.this);
                            manager.setBitmap(bitmapToshow, null, true, WallpaperManager.FLAG_LOCK);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    // The toast appears only if this call returns without an IOException; a
                    // failure is printed and the user sees no message.
                    try {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        wallpaperManager.setBitmap(bitmapToshow);

                        Toast.makeText(ShareFrame.this, R.string.setwall, Toast.LENGTH_SHORT).show();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        share_button = findViewById(R.id.share_btn);
        faceb = findViewById(R.id.share_fb);
        whats = findViewById(R.id.share_wp);
        twit = findViewById(R.id.share_t);
        inst = findViewById(R.id.share_in);
        share_frame = findViewById(R.id.share_frame);
        t_fb = findViewById(R.id.btn_fb_txt);
        t_in = findViewById(R.id.btn_in_txt);
        t_more = findViewById(R.id.btn_more_txt);

        // The labels come from string resources, resolved through the context that
        // attachBaseContext installed.
        t_fb.setText(R.string.facebook);
        t_in.setText(R.string.instagram);
        t_more.setText(R.string.more);

        if (setWalltext!=null) {
            setWalltext.setSelected(true);
        }


        // Sends the image and a rebuilt message to one target app, logging an analytics event
        // first when the static analytics instance exists.
        faceb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics =SplashActivity.mFirebaseAnalytics;
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "share_facebook", "Activity", "ShareFrame");
                    mFirebaseAnalytics.logEvent("share_facebook", bundle);


                }
                Intent i = new Intent(Intent.ACTION_SEND);
                // The same content Uri and type as the generic share (ShareFrame$10).
                i.setType("image/images");
                // Without an image file the intent carries text only.
                if (imageFile != null) {
                    i.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(ShareFrame.this, getApplicationContext().getPackageName() + ".provider", imageFile));
                }
                // The message is rebuilt from share_described, the app name and the store link,
                // then stored back into sAux. A later tap on the generic share button therefore
                // sends this text instead of onInit's.
                StringBuilder append = new StringBuilder().append(getString(R.string.share_described));
                append.append("\n");
                append.append(getString(R.string.app_name_Photo_frame)).append("\n");
                String sb2 = append.toString();
                sAux = sb2;
                StringBuilder sb = new StringBuilder();
                sb.append(sb2);
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(getApplicationContext().getPackageName());
                sAux = sb.toString();
                i.putExtra("android.intent.extra.TEXT", sAux.toString());
                i.setFlags(0);
                i.setFlags(268435456);
                try {
                    i.setPackage("com.facebook.katana");
                } catch (Exception e) {
                    i.setPackage("com.facebook.lite");
                }
                // If the target app is missing, startActivity throws and the user is sent to that
                // app's store page instead.
                try {
                    startActivity(i);
                } catch (Exception e2) {

                    InterstitialAds.openPlayStorePageFacebook(ShareFrame.this);
                }
            }
        });

        // Tries the main messaging package first, then a second package on
        // ActivityNotFoundException, and only then opens the store page. Its text is built inline
        // and leaves sAux unchanged.
        whats.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics =SplashActivity.mFirebaseAnalytics;
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "share_whatsapp", "Activity", "ShareFrame");
                    mFirebaseAnalytics.logEvent("share_whatsapp", bundle);


                }

                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.setPackage("com.whatsapp");
                if (imageFile != null) {
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareFrame.this, getApplicationContext().getPackageName() + ".provider", imageFile));
                }
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Get More frames from " + getString(R.string.app_name_Photo_frame) + " \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        whatsappIntent.setPackage("com.whatsapp.w4b");
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException ex1) {
                        InterstitialAds.openPlayStorePageWhatsapp(ShareFrame.this);
                    }
                }
            }
        });
        // Follows the same flow as the first app-specific share, with its own analytics event,
        // target package and store-page fallback.
        twit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics =SplashActivity.mFirebaseAnalytics;
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "share_twitter", "Activity", "ShareFrame");
                    mFirebaseAnalytics.logEvent("share_twitter", bundle);


                }

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                if (imageFile != null) {
                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareFrame.this, getApplicationContext().getPackageName() + ".provider", imageFile));
                }
                // This TEXT extra is replaced by the later putExtra with the same key, after sAux
                // has been rebuilt.
                i.putExtra("android.intent.extra.TEXT", sAux);
                StringBuilder append = new StringBuilder().append(getString(R.string.share_described));
                append.append("\n");
                append.append(getString(R.string.app_name_Photo_frame)).append("\n");
                String sb2 = append.toString();
                sAux = sb2;
                StringBuilder sb = new StringBuilder();
                sb.append(sb2);
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(getApplicationContext().getPackageName());
                sAux = sb.toString();
                i.putExtra("android.intent.extra.TEXT", sAux.toString());
                i.setFlags(0);
                try {
                    i.setPackage("com.twitter.android");
                } catch (Exception e) {
                    i.setPackage("com.github.yeriomin.yalpstore");
                }
                try {
                    startActivity(i);
                } catch (Exception e2) {

                    InterstitialAds.openPlayStorePageTwitter(ShareFrame.this);
                }
            }
        });
        // Follows the same flow again for another target app, with its own event name and
        // store-page fallback.
        inst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics =SplashActivity.mFirebaseAnalytics;
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = NativeAdHelpers.createBundleTwoPairs("content_type", "share_instagram", "Activity", "ShareFrame");
                    mFirebaseAnalytics.logEvent("share_instagram", bundle);


                }
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                if (imageFile != null) {
                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareFrame.this, getApplicationContext().getPackageName() + ".provider", imageFile));
                }
                i.putExtra("android.intent.extra.TEXT", sAux);
                StringBuilder append = new StringBuilder().append(getString(R.string.share_described));
                append.append("\n");
                append.append(getString(R.string.app_name_Photo_frame)).append("\n");
                String sb2 = append.toString();
                sAux = sb2;
                StringBuilder sb = new StringBuilder();
                sb.append(sb2);
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(getApplicationContext().getPackageName());
                sAux = sb.toString();
                i.putExtra("android.intent.extra.TEXT", sAux.toString());
                i.setFlags(0);
                try {
                    i.setPackage("com.instagram.android");
                } catch (Exception e) {
                    i.setPackage("com.github.yeriomin.yalpstore");
                }
                try {
                    startActivity(i);
                } catch (Exception e2) {

                    InterstitialAds.openPlayStorePageInstagram(ShareFrame.this);
                }
            }
        });
        // The generic share goes through ShareFrame$10, which reads img and sAux when tapped.
        share_button.setOnClickListener(new ShareFrame$10(this));

        // A native ad is requested only when the remote flag is exactly "true"; a null or any
        // other value hides the container so no empty space remains.
        if(CloudDatabase.INSTANCE.nativeAdEnabled!=null) {
            if (CloudDatabase.INSTANCE.nativeAdEnabled.equals("true")) {
                loadUnifiedNativeAD();

            } else {
                if(adAtShare!=null) {
                    adAtShare.setVisibility(View.GONE);
                }
            }
        }else {
            if(adAtShare!=null) {
                adAtShare.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called by the one- to three-star handlers. It dismisses the rating dialog if it is still
     * showing and marks the app rated. It then opens a mailto link addressed to text_feedback,
     * with the app name plus " Feedback" as the subject and an empty body.
     */
    final void giveFeedback() {
        // The dialog is dismissed only if the activity is not finishing, the dialog exists and it
        // is showing; in any other case dismissal is skipped.
        if (!(isFinishing() || ratingDialog == null || !ratingDialog.isShowing())) {
            ratingDialog.dismiss();
        }
        // The app is marked rated before the mail launch, so the marking holds even if no mail app
        // opens.
        AppHelper.setRated(this);
        try {
            Intent emailIntent = new Intent("android.intent.action.VIEW");
            Uri data = Uri.parse("mailto:" + getResources().getString(R.string.text_feedback) + "?subject=" + getResources().getString(R.string.app_name_Photo_frame) + " Feedback&body=");
            emailIntent.setData(data);
            startActivity(emailIntent);


        } catch (Exception e) {
            // Any failure to start the mail app, such as no handler being available, is printed
            // and otherwise ignored.
            System.out.println(e);
        }
    }

    /**
     * Used by the four- and five-star handlers. It dismisses the dialog and marks the app rated as
     * giveFeedback does, then AppHelper opens the store listing.
     */
    final void gotoConsole() {
        if (!(isFinishing() || ratingDialog == null || !ratingDialog.isShowing())) {
            ratingDialog.dismiss();
        }
        AppHelper.setRated(this);
        AppHelper.openPlayStorePage(this);
    }

    /**
     * The lang argument is not read; each call builds the screen through onInit, just as the
     * matching-language path does.
     */
    public void setLocale(String lang) {
        onInit();
    }

    // To change Language
    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so the resources fetched later with getString come from the
        // context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Back press
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide animation applies to this activity's closing
        // transition.
        overridePendingTransition(R.anim.no_change, R.anim.slide_right_to_left);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }
    /**
     * Requests one native ad with the remote unit id. A loaded ad goes to ShareFrame$11, and a
     * failure goes to ShareFrame$12, which hides the container. With a null or empty unit id
     * nothing is requested and the container is left as it is.
     */
    private void loadUnifiedNativeAD() {

        if(CloudDatabase.INSTANCE!=null) {
            if (CloudDatabase.INSTANCE.nativeAdUnitId!=null&&!CloudDatabase.INSTANCE.nativeAdUnitId.equals("")) {

                AdLoader.Builder builder = new AdLoader.Builder(this, CloudDatabase.INSTANCE.nativeAdUnitId);

                builder.forNativeAd(new ShareFrame$11(this));

                // Video creatives start muted, so an ad plays silently on this screen.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);


                AdLoader adLoader = builder.withAdListener(new ShareFrame$12(this)).build();

                NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
            }
        }
    }


    /**
     * Binds the ad's assets to the views in adView. The headline and media are bound
     * unconditionally. Each optional asset is checked for null and either filled or hidden: GONE
     * frees its space, while INVISIBLE (call to action, star rating, advertiser) keeps the space
     * so the layout does not shift.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelpers.assignMediaAndViews(adView,mediaView,R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(adView,R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        // The headline and media content are guaranteed to be in every NativeAd.
        TextView textView = (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView,R.id.ad_advertiser);
        Object b = NativeAdHelpers.setMediaAndGetBody(nativeAd,NativeAdHelpers.bindHeadlineGetMedia(nativeAd, textView, adView));

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (b == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            textView = (TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE);
            textView.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            Button button = (Button) NativeAdHelpers.setCallToActionViewVisibility(adView,View.VISIBLE);
            button.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) adView.getIconView();
            NativeAdHelpers.bindIconView(nativeAd,imageView,adView,View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            textView = (TextView) NativeAdHelpers.setPriceViewVisibility(adView, View.GONE);
            textView.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            textView = (TextView) NativeAdHelpers.setStoreViewVisibility(adView,View.GONE);
            textView.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
            NativeAdHelpers.bindStarRating(nativeAd,ratingBar,adView,View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            textView = (TextView) adView.getAdvertiserView();
            NativeAdHelpers.bindAdvertiser(nativeAd,textView,adView,View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        VideoController vc = NativeAdHelpers.bindMediaController(adView,nativeAd);

        // Lifecycle callbacks are attached only when the ad holds video; static ads skip them.
        if (vc.hasVideoContent()) {

            // The VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new ShareFrame$1(this));
        }
    }
    /**
     * Builds and shows a new five-star rating dialog, replacing any earlier ratingDialog
     * reference, and wires one handler per star. Stars one to three lead to the feedback email,
     * and four and five lead to the store listing. Nothing happens while the activity is
     * finishing.
     */
    public void ratingDialogsave() {
        if (!isFinishing()) {
            ratingDialog = new Dialog(this);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setContentView(R.layout.rating_pop_after_savefile);
            // The window size is set after setContentView: full screen width, with a height that
            // fits the content.
            ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background means only the layout's own drawing is visible, not
            // the default dialog frame.
            NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, ratingDialog.getWindow());
            ratingDialog.getWindow().setGravity(Gravity.CENTER);
            // The dialog is cancelable, so back or an outside tap closes it without calling
            // AppHelper.setRated.
            ratingDialog.setCancelable(true);
            ratingDialog.show();
            final ImageView firstView = ratingDialog.findViewById(R.id.ivStarOne);
            final ImageView secondView = ratingDialog.findViewById(R.id.ivStarTwo);
            final ImageView thirdView = ratingDialog.findViewById(R.id.ivStarThree);
            final ImageView fourthView = ratingDialog.findViewById(R.id.ivStarFour);
            final ImageView fifthView = ratingDialog.findViewById(R.id.ivStarFive);

            // Each handler gets all five views so it can recolor the whole row, not just the
            // tapped star.
            firstView.setOnClickListener(new ShareFrame$13(this, firstView, secondView, thirdView, fourthView, fifthView));
            secondView.setOnClickListener(new ShareFrame$14(this, firstView, secondView, thirdView, fourthView, fifthView));
            thirdView.setOnClickListener(new ShareFrame$15(this, firstView, secondView, thirdView, fourthView, fifthView));
            fourthView.setOnClickListener(new ShareFrame$16(this, firstView, secondView, thirdView, fourthView, fifthView));
            fifthView.setOnClickListener(new ShareFrame$17(this, firstView, secondView, thirdView, fourthView, fifthView));

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shown native ad together with the activity; an ad that arrives after this
        // point is destroyed by ShareFrame$11 instead.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }
}
