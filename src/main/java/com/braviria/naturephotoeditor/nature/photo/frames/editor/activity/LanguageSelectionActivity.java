/*
 * Shows twenty languages as pairs of a row and a radio button and keeps one of them highlighted.
 * When the check icon is tapped, it stores the picked code under "Lang" in the "PHOTOFR"
 * preferences. onCreate loads the stored code into chooseLan, highlights its row, and wires every
 * row and button to update both chooseLan and the highlight. The check handler then saves
 * chooseLan and picks the next screen from the "isFrom" extra. A native ad fills a frame when
 * CloudDatabase enables it, and an interstitial is shown when the screen was opened with "isFrom"
 * set to "splash". The held native ad is released in onDestroy.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.MainActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

/**
 * The view and state fields are public, and the separate handler classes $1 and $10 read and write
 * them from outside this class.
 */
public class LanguageSelectionActivity extends AppCompatActivity {

    /**
     * Twenty radio buttons, one per language. Each pairs with the row of the same prefix below and
     * with one language code in the switches in onCreate.
     */
    public RadioButton english, french, spanish, german, gaeilge, brasil, hindi, telugu, urdu, bengali,
            arabic, nepali, malay, itali, marati, tamil, gujarati, kannada, malayalam, oria;
    /**
     * Tappable rows. The chosen row's background is swapped to mark it, and all twenty are reset
     * before a new one is marked.
     */
    public LinearLayout englishLinear, frenchLinear, spanishLinear, germanLinear, gaeilgeLinear,
            brasilLinear, hindiLinear, teluguLinear, urduLinear, bengaliLinear, arabicLinear, nepaliLinear,
            malayLinear, italiLinear, maratiLinear, tamilLinear, gujaratiLinear, kannadaLinear,
            malayalamLinear, oriaLinear;

    /**
     * checkLanguage saves the choice and moves on to the next screen. backLanguage goes back
     * through $1.
     */
    public ImageView checkLanguage, backLanguage;
    /**
     * Pending language code. It starts as "en", is replaced in onCreate by the stored value, and
     * changes on every row or button tap. It is written to preferences only when checkLanguage is
     * tapped.
     */
    public String chooseLan = "en";
    /**
     * Stored code read once in onCreate, or "en" when nothing was saved yet.
     */
    public String app_lang;
    /**
     * Value of the "isFrom" extra, or null when the intent has none. In onCreate it only decides
     * whether the launch interstitial is shown.
     */
    public String fromScreen;

    /**
     * Frame that receives the inflated native ad view. It is hidden when ads are off or a load
     * fails.
     */
    public FrameLayout native_ad_language_selection;
    /**
     * Last native ad delivered to the load callback, kept so onDestroy can release it.
     */
    public NativeAd nativeAd;

    /**
     * Builds a native ad loader for the unit id held by CloudDatabase and hands it to
     * NativeAdHelpers. It does nothing when the CloudDatabase instance is null or the id is null
     * or empty.
     */
    private void loadUnifiedNativeAD() {
        CloudDatabase database = CloudDatabase.instance;
        if (database != null) if (database.nativeAdUnitId != null && !database.nativeAdUnitId.equals("")) {
            AdLoader adLoader = new AdLoader.Builder(this, CloudDatabase.instance.nativeAdUnitId)
                    .forNativeAd(nativeAd -> {
                        // An ad can arrive after the activity is gone. In that case it is
                        // destroyed at once instead of stored, because onDestroy has already run
                        // and would not release it.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Stored before display so onDestroy can release it later.
                        this.nativeAd = nativeAd;
                        // Inflated with no parent, which the lint suppression covers. It gets its
                        // parent when it is added to the frame below.
                        @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
                                .inflate(R.layout.native_ad_layout_medium, null);
                        populateNativeAdView(nativeAd, adView);
                        if (native_ad_language_selection != null) {
                            // The frame may have been hidden by an earlier failed load, so it is
                            // made visible again before the view is added.
                            native_ad_language_selection.setVisibility(View.VISIBLE);
                            // Clearing first keeps a single ad view in the frame if this callback
                            // runs more than once.
                            native_ad_language_selection.removeAllViews();
                            native_ad_language_selection.addView(adView);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load hides the frame with GONE, so it takes no space in the
                            // layout.
                            if (native_ad_language_selection != null)
                                native_ad_language_selection.setVisibility(View.GONE);
                        }
                    })
                    .build();
            // build() sends no request by itself. The ad callbacks above can only fire once the
            // loader is passed on here.
            NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
        }
    }

    /**
     * Wires the inflated layout's views to the ad by resource id, then fills or hides each
     * optional asset. Body, icon, price and store are hidden with GONE when missing, which frees
     * their space. Call to action, star rating and advertiser use INVISIBLE, which keeps their
     * space.
     */
    public void populateNativeAdView(NativeAd nativeAd, final NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeAdHelpers.assignMediaAndViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        final TextView headlineView = (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, R.id.ad_advertiser);
        // The result of the nested helper calls decides the body branch: null hides the body view,
        // and otherwise the body text is set from the ad.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, headlineView, adView)) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }
        // When the ad has no call to action, the button is hidden but keeps its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // The icon is bound through NativeAdHelpers only when the ad supplies one.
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
        // The star rating is bound only when the ad has one; otherwise the bar stays in place but
        // is not drawn.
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
        // Video lifecycle callbacks are attached only when the ad carries video content.
        final VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);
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
     * Writes the code under the same "Lang" key and "PHOTOFR" file that onCreate reads and the
     * check handler writes, then also passes it to LocaleHelper.persistLanguage.
     */
    @SuppressLint("CommitPrefEdits")
    public void setLocale(String lang) {
        SharedPreferences.Editor editor = getSharedPreferences("PHOTOFR", MODE_PRIVATE).edit();
        editor.putString("Lang", lang);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read made right after already sees the new code.
        editor.apply();
        LocaleHelper.persistLanguage(this, lang);
    }

    /**
     * The base context goes through LocaleHelper.onAttach before the activity uses it, so this
     * screen's resources come from whatever context that call returns.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Reached both from the system back action and from backLanguage through $1.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases the held ad and clears the field. An ad that arrives after this is handled by
        // the isDestroyed check in the load callback.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.content_language_selection);


        checkLanguage = findViewById(R.id.check_language);
        backLanguage = findViewById(R.id.back_language);

        native_ad_language_selection = findViewById(R.id.native_ad_language_selection);
        // Only the exact string "true" loads the ad. A null value or any other string hides the
        // frame instead.
        if (CloudDatabase.instance.nativeAdEnabled != null) {
            if (CloudDatabase.instance.nativeAdEnabled.equals("true")) {
                loadUnifiedNativeAD();
            } else {
                if (native_ad_language_selection != null)
                    native_ad_language_selection.setVisibility(View.GONE);
            }
        } else {
            if (native_ad_language_selection != null)
                native_ad_language_selection.setVisibility(View.GONE);
        }


        // fromScreen stays null when the extra is absent, and that skips the launch ad below.
        if (getIntent().hasExtra("isFrom"))
            fromScreen = getIntent().getStringExtra("isFrom");

        backLanguage.setOnClickListener(new LanguageSelectionActivity$1(this));

        // All twenty buttons and rows must be bound before the preselection switch and the
        // listener setup further down, which use every one of them.
        english = findViewById(R.id.english_radio);
        french = findViewById(R.id.french_radio);
        spanish = findViewById(R.id.spanish_radio);
        german = findViewById(R.id.german_radio);
        gaeilge = findViewById(R.id.gaeilge_radio);
        brasil = findViewById(R.id.brasil_radio);
        hindi = findViewById(R.id.hindi_radio);
        telugu = findViewById(R.id.telugu_radio);
        urdu = findViewById(R.id.urdu_radio);
        arabic = findViewById(R.id.arabic_radio);
        nepali = findViewById(R.id.nepali_radio);
        malay = findViewById(R.id.malay_radio);
        itali = findViewById(R.id.itali_radio);
        marati = findViewById(R.id.marati_radio);
        tamil = findViewById(R.id.tamil_radio);
        gujarati = findViewById(R.id.gujarati_radio);
        kannada = findViewById(R.id.kannada_radio);
        malayalam = findViewById(R.id.malayalam_radio);
        oria = findViewById(R.id.oria_radio);
        bengali = findViewById(R.id.bengali_radio);

        // Row ids follow the same language prefixes as the buttons above, and each row is paired
        // with its button in every handler.
        englishLinear = findViewById(R.id.english_linear);
        frenchLinear = findViewById(R.id.french_linear);
        spanishLinear = findViewById(R.id.spanish_linear);
        germanLinear = findViewById(R.id.german_linear);
        gaeilgeLinear = findViewById(R.id.gaeilge_linear);
        brasilLinear = findViewById(R.id.brasil_linear);
        hindiLinear = findViewById(R.id.hindi_linear);
        teluguLinear = findViewById(R.id.telugu_linear);
        urduLinear = findViewById(R.id.urdu_linear);
        bengaliLinear = findViewById(R.id.bengali_linear);
        arabicLinear = findViewById(R.id.arabic_linear);
        nepaliLinear = findViewById(R.id.nepali_linear);
        malayLinear = findViewById(R.id.malay_linear);
        italiLinear = findViewById(R.id.itali_linear);
        maratiLinear = findViewById(R.id.marati_linear);
        tamilLinear = findViewById(R.id.tamil_linear);
        gujaratiLinear = findViewById(R.id.gujarati_linear);
        kannadaLinear = findViewById(R.id.kannada_linear);
        malayalamLinear = findViewById(R.id.malayalam_linear);
        oriaLinear = findViewById(R.id.oria_linear);

        // The interstitial is shown only when the screen was opened with "isFrom" equal to
        // "splash".
        if (fromScreen != null && fromScreen.equals("splash")) {
            showOnlauncAd();
        }


        // This is registered before chooseLan is loaded from preferences. That works because the
        // handler reads the field at tap time, not at registration.
        checkLanguage.setOnClickListener(v -> {
            SharedPreferences.Editor editor = getSharedPreferences("PHOTOFR", MODE_PRIVATE).edit();
            // Saves whatever chooseLan holds when tapped. If no row was touched, that is the
            // stored code again, or an unknown code kept as is.
            editor.putString("Lang", chooseLan);
            editor.apply();
            // "main" opens MainActivity, "exit" finishes this screen with nothing started, and
            // "homeScreen" goes back to Home with the choice through $2. Every other case opens the
            // tutorial when the config asks for it (as $2 does), else SplashActivity. The extra is
            // read again from the intent here instead of from fromScreen.
            if (getIntent().hasExtra("isFrom") && getIntent().getStringExtra("isFrom").equals("homeScreen"))
                new LanguageSelectionActivity$2(this).onClick(v);
            else if (getIntent().hasExtra("isFrom") && getIntent().getStringExtra("isFrom").equals("main"))
                startActivity(new Intent(LanguageSelectionActivity.this, MainActivity.class));
            else if (getIntent().hasExtra("isFrom") && getIntent().getStringExtra("isFrom").equals("exit"))
                finish();
            else if (CloudDatabase.INSTANCE.showTutorial)
                startActivity(new Intent(LanguageSelectionActivity.this, TutorialActivity.class).putExtra("language", chooseLan));
            else
                startActivity(new Intent(LanguageSelectionActivity.this, SplashActivity.class));
        });

        // Same file and key the check handler writes. "en" is the fallback on first run.
        SharedPreferences prefs = getSharedPreferences("PHOTOFR", MODE_PRIVATE);
        app_lang = prefs.getString("Lang", "en");
        System.out.println(app_lang);


        // Because chooseLan starts from the stored code, tapping the check icon without a new pick
        // saves that same code again.
        chooseLan = app_lang;

        // The -1 start value is always replaced, because the switch's default assigns 0.
        int selectedIndex = -1;

        // Unknown language codes fall back to showing English as selected
        switch (chooseLan) {
            // The index order here, 0 for "en" through 19 for "or", must match the case order in
            // the next switch. For example, "te" maps to 7, which highlights teluguLinear and
            // checks telugu.
            case "en":
                selectedIndex = 0;
                break;
            case "fr":
                selectedIndex = 1;
                break;
            case "es":
                selectedIndex = 2;
                break;
            case "de":
                selectedIndex = 3;
                break;
            case "ga":
                selectedIndex = 4;
                break;
            case "pt":
                selectedIndex = 5;
                break;
            case "hi":
                selectedIndex = 6;
                break;
            case "te":
                selectedIndex = 7;
                break;
            case "ur":
                selectedIndex = 8;
                break;
            case "bn":
                selectedIndex = 9;
                break;
            case "ar":
                selectedIndex = 10;
                break;
            case "ne":
                selectedIndex = 11;
                break;
            case "ms":
                selectedIndex = 12;
                break;
            case "it":
                selectedIndex = 13;
                break;
            case "mr":
                selectedIndex = 14;
                break;
            case "ta":
                selectedIndex = 15;
                break;
            case "gu":
                selectedIndex = 16;
                break;
            case "kn":
                selectedIndex = 17;
                break;
            case "ml":
                selectedIndex = 18;
                break;
            case "or":
                selectedIndex = 19;
                break;
            // An unknown code such as "xx" highlights English, but chooseLan keeps "xx". A tap on
            // the check icon without a new pick then saves "xx" again.
            default:
                selectedIndex = 0;
        }

        // Marks only the stored language. The other rows keep the background from the layout,
        // since nothing was marked before. Every index reaching here is 0 to 19, so there is no
        // default case.
        switch (selectedIndex) {
            case 0:
                englishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                english.setChecked(true);
                break;
            case 1:
                frenchLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                french.setChecked(true);
                break;
            case 2:
                spanishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                spanish.setChecked(true);
                break;
            case 3:
                germanLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                german.setChecked(true);
                break;
            case 4:
                gaeilgeLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                gaeilge.setChecked(true);
                break;
            case 5:
                brasilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                brasil.setChecked(true);
                break;
            case 6:
                hindiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                hindi.setChecked(true);
                break;
            case 7:
                teluguLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                telugu.setChecked(true);
                break;
            case 8:
                urduLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                urdu.setChecked(true);
                break;
            case 9:
                bengaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                bengali.setChecked(true);
                break;
            case 10:
                arabicLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                arabic.setChecked(true);
                break;
            case 11:
                nepaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                nepali.setChecked(true);
                break;
            case 12:
                malayLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                malay.setChecked(true);
                break;
            case 13:
                italiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                itali.setChecked(true);
                break;
            case 14:
                maratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                marati.setChecked(true);
                break;
            case 15:
                tamilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                tamil.setChecked(true);
                break;
            case 16:
                gujaratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                gujarati.setChecked(true);
                break;
            case 17:
                kannadaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                kannada.setChecked(true);
                break;
            case 18:
                malayalamLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                malayalam.setChecked(true);
                break;
            case 19:
                oriaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
                oria.setChecked(true);
                break;
        }

        // Each row handler resets all rows and buttons first and then marks its own row. Reversing
        // that order would wipe the new mark. A row and its button always set the same code.
        englishLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            englishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            english.setChecked(true);
            chooseLan = "en";
        });

        frenchLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            frenchLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            french.setChecked(true);
            chooseLan = "fr";
        });

        spanishLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            spanishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            spanish.setChecked(true);
            chooseLan = "es";
        });

        germanLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            germanLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            german.setChecked(true);
            chooseLan = "de";
        });

        gaeilgeLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            gaeilgeLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            gaeilge.setChecked(true);
            chooseLan = "ga";
        });

        brasilLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            brasilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            brasil.setChecked(true);
            chooseLan = "pt";
        });

        hindiLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            hindiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            hindi.setChecked(true);
            chooseLan = "hi";
        });

        // The Telugu row uses the $10 class, which does the reset and mark inline with drawable
        // ids instead of calling the private helpers.
        teluguLinear.setOnClickListener(new LanguageSelectionActivity$10(this));

        urduLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            urduLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            urdu.setChecked(true);
            chooseLan = "ur";
        });

        bengaliLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            bengaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            bengali.setChecked(true);
            chooseLan = "bn";
        });

        arabicLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            arabicLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            arabic.setChecked(true);
            chooseLan = "ar";
        });

        nepaliLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            nepaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            nepali.setChecked(true);
            chooseLan = "ne";
        });

        malayLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            malayLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            malay.setChecked(true);
            chooseLan = "ms";
        });

        italiLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            italiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            itali.setChecked(true);
            chooseLan = "it";
        });

        maratiLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            maratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            marati.setChecked(true);
            chooseLan = "mr";
        });

        tamilLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            tamilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            tamil.setChecked(true);
            chooseLan = "ta";
        });

        gujaratiLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            gujaratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            gujarati.setChecked(true);
            chooseLan = "gu";
        });

        kannadaLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            kannadaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            kannada.setChecked(true);
            chooseLan = "kn";
        });

        malayalamLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            malayalamLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            malayalam.setChecked(true);
            chooseLan = "ml";
        });

        oriaLinear.setOnClickListener(v -> {
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            oriaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            oria.setChecked(true);
            chooseLan = "or";
        });

        // Button handlers set the code before resetting. The order does not matter here, because
        // the reset helpers never touch chooseLan. Tapping a button gives the same result as
        // tapping its row.
        english.setOnClickListener(v -> {
            chooseLan = "en";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            englishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            english.setChecked(true);
        });

        french.setOnClickListener(v -> {
            chooseLan = "fr";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            frenchLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            french.setChecked(true);
        });

        spanish.setOnClickListener(v -> {
            chooseLan = "es";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            spanishLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            spanish.setChecked(true);
        });

        german.setOnClickListener(v -> {
            chooseLan = "de";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            germanLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            german.setChecked(true);
        });

        gaeilge.setOnClickListener(v -> {
            chooseLan = "ga";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            gaeilgeLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            gaeilge.setChecked(true);
        });

        brasil.setOnClickListener(v -> {
            chooseLan = "pt";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            brasilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            brasil.setChecked(true);
        });

        hindi.setOnClickListener(v -> {
            chooseLan = "hi";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            hindiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            hindi.setChecked(true);
        });

        // Unlike its row, the Telugu button uses the same lambda pattern as the other buttons.
        telugu.setOnClickListener(v -> {
            chooseLan = "te";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            teluguLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            telugu.setChecked(true);
        });

        urdu.setOnClickListener(v -> {
            chooseLan = "ur";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            urduLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            urdu.setChecked(true);
        });

        bengali.setOnClickListener(v -> {
            chooseLan = "bn";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            bengaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            bengali.setChecked(true);
        });

        arabic.setOnClickListener(v -> {
            chooseLan = "ar";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            arabicLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            arabic.setChecked(true);
        });

        nepali.setOnClickListener(v -> {
            chooseLan = "ne";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            nepaliLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            nepali.setChecked(true);
        });

        malay.setOnClickListener(v -> {
            chooseLan = "ms";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            malayLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            malay.setChecked(true);
        });

        itali.setOnClickListener(v -> {
            chooseLan = "it";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            italiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            itali.setChecked(true);
        });

        marati.setOnClickListener(v -> {
            chooseLan = "mr";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            maratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            marati.setChecked(true);
        });

        tamil.setOnClickListener(v -> {
            chooseLan = "ta";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            tamilLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            tamil.setChecked(true);
        });

        gujarati.setOnClickListener(v -> {
            chooseLan = "gu";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            gujaratiLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            gujarati.setChecked(true);
        });

        kannada.setOnClickListener(v -> {
            chooseLan = "kn";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            kannadaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            kannada.setChecked(true);
        });

        malayalam.setOnClickListener(v -> {
            chooseLan = "ml";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            malayalamLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            malayalam.setChecked(true);
        });

        // This is the last of the twenty button handlers. Adding a language needs a field pair, a
        // binding, a case in both switches, a row handler, a button handler, and entries in both
        // reset helpers.
        oria.setOnClickListener(v -> {
            chooseLan = "or";
            changeBackgroundforLayouts();
            changeColorforRadioButtons();
            oriaLinear.setBackground(getDrawable(R.drawable.lang_selected_background));
            oria.setChecked(true);
        });

    }

    /**
     * Gives all twenty rows the unselected background, including the one about to be marked, so
     * callers must set their own row's background afterward.
     */
    private void changeBackgroundforLayouts() {
        englishLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        frenchLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        spanishLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        germanLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        gaeilgeLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        brasilLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        hindiLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        teluguLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        urduLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        bengaliLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        arabicLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        nepaliLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        malayLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        italiLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        maratiLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        tamilLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        gujaratiLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        kannadaLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        malayalamLinear.setBackground(getDrawable(R.drawable.lang_button_background));
        oriaLinear.setBackground(getDrawable(R.drawable.lang_button_background));
    }

    /**
     * Only clears the checked state of all twenty buttons. The caller then checks one, so exactly
     * one stays checked.
     */
    private void changeColorforRadioButtons() {
        english.setChecked(false);
        french.setChecked(false);
        spanish.setChecked(false);
        german.setChecked(false);
        gaeilge.setChecked(false);
        brasil.setChecked(false);
        hindi.setChecked(false);
        telugu.setChecked(false);
        urdu.setChecked(false);
        bengali.setChecked(false);
        arabic.setChecked(false);
        nepali.setChecked(false);
        malay.setChecked(false);
        itali.setChecked(false);
        marati.setChecked(false);
        tamil.setChecked(false);
        gujarati.setChecked(false);
        kannada.setChecked(false);
        malayalam.setChecked(false);
        oria.setChecked(false);
    }

    /**
     * Shows the interstitial through AppHelper only when CloudDatabase's launchAdEnabled is
     * exactly "true". A null value or any other string shows nothing.
     */
    private void showOnlauncAd() {
        if (CloudDatabase.instance.launchAdEnabled != null && CloudDatabase.instance.launchAdEnabled.equals("true")) {
            AppHelper.showInterstitial(LanguageSelectionActivity.this);
        }
    }
}
