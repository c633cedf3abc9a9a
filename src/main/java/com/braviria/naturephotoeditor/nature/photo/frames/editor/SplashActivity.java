/*
 * Runs the launch screen. It first asks for ad consent. When the device is online, it starts
 * Firebase, the mobile ads SDK and billing, loads built-in defaults into the shared CloudDatabase
 * and the static frame lists, signs in to Firebase Auth anonymously when needed, and fetches
 * remote config. Control runs onCreate, then startSplash, then assignDefaultValues and
 * checkAnonymous, then CloudDatabaseData. A call to assignValuesRemote with "remote" is what
 * starts isDataReady, which re-checks every 3 s until intAllFlor is set and then hands off to
 * isNeedToUpdate to pick the next activity and finish. The static lists, sObj and
 * mFirebaseAnalytics are state that other screens read.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LanguageSelectionActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.No_Ads_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.AbortedActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.ProductPrice;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.SubcriptionServices;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdHelpers;

/**
 * The activity only moves forward through chained callbacks and Handler posts on the main thread.
 * startSplash runs once, either right away or 5 s after onCreate, and isDataReady can be
 * re-entered from several posted runnables.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The three views below are bound in startSplash, so they stay null until it has run;
     * enableStartButton and setProgressBar need them set.
     */
    public TextView loading;
    public ProgressBar progressBar;
    public TextView start_but;

    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Ten entries, each written as two numbers joined by ';'.
     */
    public static String[] localCordinates = new String[]{"650;150", "860;130", "625;175", "595;175", "330;150", "485;270", "485;180", "830;175", "625;200", "625;230"};
    /**
     * One comma-separated string of 48 items, each written as index_number;number and counting
     * down from 48 to 1. The same literal is the "serverCoordinates" value in the local defaults
     * of assignDefaultValues.
     */
    public static String serverCordinates = "48_700;250,47_300;215,46_700;250,45_700;250,44_330;275,43_525;300,42_700;320,41_740;320,40_850;75,39_850;150,38_555;175,37_600;170,36_350;200,35_880;10,34_880;10,33_880;50,32_880;10,31_880;10,30_630;100,29_834;50,28_200;50,27_752;75,26_800;275,25_800;275,24_800;275,23_200;50,22_340;50,21_800;30,20_270;200,19_281;50,18_250;50,17_256;80,16_250;50,15_800;150,14_250;150,13_800;150,12_502;157,11_800;50,10_550;175,9_550;20,8_250;50,7_250;50,6_850;50,5_850;50,4_300;75,3_850;50,2_250;100,1_850;50";

    /**
     * Static, so its contents outlive this activity and are shared with other screens;
     * assignValuesRemote rebuilds categoryList on every call.
     */
    public static List<String> nameOfcategories = new ArrayList<>();
    public static List<String> categoryList = new ArrayList<>();

    /**
     * singleFramesList, doubleFramesList and greetngsFramesList are emptied and refilled by
     * assignValuesRemote and preparData; tripleFramesList is only declared here.
     */
    public static ArrayList<String> singleFramesList = new ArrayList<>();
    public static ArrayList<String> doubleFramesList = new ArrayList<>();
    public static ArrayList<String> tripleFramesList  = new ArrayList<>();
    public static ArrayList<String> greetngsFramesList = new ArrayList<>();

    /**
     * Only occasionFramesList is cleared and refilled in this class (from OccationCount); the
     * other three occasion lists are declared here only.
     */
    public static ArrayList<String> occasionFramesList = new ArrayList<>();
    public static ArrayList<String> occasionFramesList2 = new ArrayList<>();
    public static ArrayList<String> occasionFramesList3 = new ArrayList<>();
    public static ArrayList<String> occasionFramesList4 = new ArrayList<>();

    /**
     * BlendList is rebuilt from blendSJson on each assignValuesRemote call; the other BlendBean
     * lists here are declared but not filled in this class.
     */
    public static List<BlendBean> BlendList = new ArrayList<>();
    public static List<BlendBean> WaterfallList = new ArrayList<>();
    public static List<BlendBean> BeachList = new ArrayList<>();
    public static List<BlendBean> BikeList = new ArrayList<>();
    public static List<BlendBean> GardenList = new ArrayList<>();
    public static List<BlendBean> MountainList = new ArrayList<>();
    public static List<BlendBean> VillageList = new ArrayList<>();
    public static List<BlendBean> godList = new ArrayList<>();
    public static List<BlendBean> ThumbnailList = new ArrayList<>();


    /**
     * Cleared at the end of each assignValuesRemote parse and not refilled here.
     */
    public static List<String> doubleCategoryList = new ArrayList<>();
    /**
     * Set to the running splash in startSplash, so other classes can reach this instance through a
     * static.
     */
    public static SplashActivity sObj;

    /**
     * The ad objects below are public so that load callbacks and other code can store into them;
     * loadRewardAllFlor writes mRewardedAdAll, and a failed load sets it to null.
     */
    public InterstitialAd mInterstitialAdHighFlor;
    public InterstitialAd mInterstitialAdMidFlor;
    public InterstitialAd mInterstitialAdAllFlor;
    public RewardedAd mRewardedAdHigh;
    public RewardedAd mRewardedAdMid;
    public RewardedAd mRewardedAdAll;
    /**
     * Static and assigned in startSplash; addAnalytics uses it without a null check, so it may
     * only be called after startSplash has set it.
     */
    public
    static FirebaseAnalytics mFirebaseAnalytics;

    public int countDownTime = 0;
    /**
     * intAllFlor is the only flag that lets isDataReady leave the splash. It is true once the
     * all-floor interstitial load has ended (SplashActivity$4).
     */
    public boolean intHighFlor = false, intMidFlor = false, intAllFlor = false;
    /**
     * Set to true by the delayed runnable in assignValuesRemote and by the start button's click;
     * isDataReady itself does not read it.
     */
    public Boolean timeFinished = false;
    /**
     * Read by the start button handler, which calls isDataReady only when this is true.
     */
    public Boolean adLoadOrErr = false;

    // Google Play in-app billing
    public SubcriptionServices subcriptionServices;
    /**
     * Static handle to the "SUBSCRIBE" preferences, reassigned each time checkIAP runs.
     */
    public static SharedPreferences sharedPrefer;
    /**
     * Static, so setLocale's write is visible to every instance and any other class reading it.
     */
    public static boolean visited;
    public Locale myLocale;
    /**
     * Image names taken from " !! Output_Image_Name " notification bodies in isNeedToUpdate; the
     * list is static, so names pile up across launches within one process.
     */
    public static List<String> successIds = new ArrayList<>();
    public ProductPrice productPrice;
    /**
     * The three subscription ids handed to ProductPrice.establishConnection; startSplash clears
     * and refills it, so calling startSplash again does not duplicate the ids.
     */
    public ArrayList<String> productIdList = new ArrayList<>();
    /**
     * Holds the result of checkIAP taken in startSplash; isNeedToUpdate runs checkIAP again
     * instead of reading this.
     */
    public boolean adspurchased;
    /**
     * Twelve blend categories. Each object gives a name, an item count as a string, a path, an
     * orientation ("land" or "portrait") and a file prefix. assignValuesRemote passes them to the
     * BlendBean constructor in the order catName, catPath, catCount, catOri, fPath.
     */
    public String blendSJson = "[\n" +
            "\t{\"catName\" : \"Trending\", \"catCount\" : \"20\", \"catPath\" : \"trending\", \"catOri\" : \"land\", \"fPath\" : \"aapthi_blend_\"},\n" +
            "\t{\"catName\" : \"Mountain\", \"catCount\" : \"12\", \"catPath\" : \"mountain\", \"catOri\" : \"land\", \"fPath\" : \"mountainf_\"},\n" +
            "\t{\"catName\" : \"Cake\", \"catCount\" : \"12\", \"catPath\" : \"cake\", \"catOri\" : \"land\", \"fPath\" : \"cakef_\"},\n" +
            "\t{\"catName\" : \"Bike\", \"catCount\" : \"12\", \"catPath\" : \"bike\", \"catOri\" : \"land\", \"fPath\" : \"bikef_\"},\n" +
            "\t{\"catName\" : \"Cup\", \"catCount\" : \"12\", \"catPath\" : \"coffee\", \"catOri\" : \"portrait\", \"fPath\" : \"coffeef_\"},\n" +
            "\t{\"catName\" : \"village\", \"catCount\" : \"12\", \"catPath\" : \"village\", \"catOri\" : \"land\", \"fPath\" : \"villagef_\"},\n" +
            "\t{\"catName\" : \"Beach\", \"catCount\" : \"12\", \"catPath\" : \"beach\", \"catOri\" : \"land\", \"fPath\" : \"beachf_\"},\n" +
            "\t{\"catName\" : \"Hoarding\", \"catCount\" : \"12\", \"catPath\" : \"hoarding\", \"catOri\" : \"land\", \"fPath\" : \"hoarding_\"},\n" +
            "\t{\"catName\" : \"Waterfall\", \"catCount\" : \"12\", \"catPath\" : \"waterfall\", \"catOri\" : \"land\", \"fPath\" : \"waterfall_\"},\n" +
            "\t{\"catName\" : \"Wild\", \"catCount\" : \"12\", \"catPath\" : \"wild\", \"catOri\" : \"land\", \"fPath\" : \"wild_\"},\n" +
            "\t{\"catName\" : \"Romantic\", \"catCount\" : \"12\", \"catPath\" : \"romantic\", \"catOri\" : \"land\", \"fPath\" : \"love_\"},\n" +
            "\t{\"catName\" : \"Garden\", \"catCount\" : \"12\", \"catPath\" : \"garden\", \"catOri\" : \"land\", \"fPath\" : \"garden_\"}\n" +
            "]";
    /**
     * Built and shown only by the private unlicensedCopyDialog method.
     */
    public Dialog unlicensedCopyDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach before the activity uses it, so
        // resources load with whatever locale that helper applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Returns the stored ITEM_OWNED flag from "SUBSCRIBE" preferences, which is false when it was
     * never written. The purchase-history check is started first, but this method reads the flag
     * right after and does not wait for any result of that call.
     */
    public boolean checkIAP() {
        if (subcriptionServices != null) {
            // subcriptionServices is null until startSplash creates it, so an earlier call skips
            // the history check and only reads preferences.
            subcriptionServices.checkPurchaseHistory(this);
        }
        sharedPrefer = getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE);
        boolean subscribe = sharedPrefer.getBoolean("ITEM_OWNED", false);
        System.out.println("Subscribe====== " + subscribe);
        return subscribe;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * True only when the mobile or Wi-Fi NetworkInfo reports CONNECTED. A null NetworkInfo counts
     * as not connected.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean status = false;
        if (cm != null) {
            // Any exception while querying network info is caught, so status stays false and the
            // device counts as offline.
            try {
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    status = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before startSplash runs, because startSplash binds views from it
        // with findViewById.
        setContentView(R.layout.activity_splash);

        // Google consent dialog

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        // Kept in a field so the form callback below can query it after onCreate has returned.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update request is asynchronous. On success it shows the consent form only when one
        // is required, and both the success and failure paths only build strings without changing
        // any state.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        loadAndShowError -> {
                            if (loadAndShowError != null) {
                                String.format(
                                        "%s: %s",
                                        loadAndShowError.getErrorCode(),
                                        loadAndShowError.getMessage());
                            }
                            consentInformation.canRequestAds();
                        }),
                requestConsentError -> {
                    // Consent gathering failed.
                    String.format(
                            "%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage());
                });

        // This runs right after the request is issued, before its callback. canRequestAds
        // therefore reflects consent already stored on the device, for example from an earlier
        // launch.
        if (consentInformation.canRequestAds()) {
            startSplash();
        }else {
            // Without stored consent, the splash waits 5000 ms and then starts anyway;
            // waitForsecons does not check consent again.
            waitForsecons();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // productPrice is created in startSplash, so it is null when the activity is destroyed
        // before startSplash has run.
        if (productPrice != null) {
            productPrice.endBilling();
        }
    }

    /**
     * Changes the app's Resources configuration in place, so strings loaded afterwards use the new
     * language; views already inflated keep their text.
     */
    public void setLocale(String lang) {
        // visited is static; writing it through this only sets the shared class field.
        this.visited = true;
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    /**
     * Returns true only the first time it is called on an install. The first call stores
     * AppOpenFirstTime = true, so every later call returns false, including a second call in the
     * same launch.
     */
    public boolean isFirstTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("isFirsttimeopenapp", Context.MODE_PRIVATE);
        boolean ranBefore = sharedPreferences.getBoolean("AppOpenFirstTime", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("AppOpenFirstTime", true);
            // commit writes synchronously, so the flag is stored before the method returns and a
            // quick second call already sees it.
            editor.commit();
        }
        return !ranBefore;
    }

    /**
     * Loads the all-floor interstitial only when CloudDatabase holds a non-empty unit id.
     * SplashActivity$4 sets intAllFlor when the load ends, loaded or failed, so the polling
     * isDataReady lets the splash continue either way.
     */
    public void loadInterstitialAllFlor() {
        if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.interstitialAllFloorId != null && !CloudDatabase.INSTANCE.interstitialAllFloorId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, CloudDatabase.INSTANCE.interstitialAllFloorId, adRequest, new SplashActivity$4(this));
        }
    }

    /**
     * Loads the rewarded ad only when a non-empty rewardedAllFloorId exists. The callback stores
     * the loaded ad in mRewardedAdAll, or null on failure, so readers must check for null.
     */
    public void loadRewardAllFlor() {
        if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.rewardedAllFloorId != null && !CloudDatabase.INSTANCE.rewardedAllFloorId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, CloudDatabase.INSTANCE.rewardedAllFloorId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mRewardedAdAll = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAdAll = rewardedAd;
                        }
                    });
        }
    }

    /**
     * Sets up billing and analytics, then starts the data chain. It is reached from onCreate or, 5
     * s later, from waitForsecons. When offline it only shows a toast, and nothing retries it, so
     * the splash stays on screen.
     */
    public void startSplash() {
        // CommonMethods.INSTANCE may be null here, which is why it is checked, yet the purchase
        // branch below uses it without a check.
        if (CommonMethods.INSTANCE != null)
            CommonMethods.INSTANCE.splashActive = false;
        loading = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progressBar);
        start_but = findViewById(R.id.start_but);
        // Publishes this instance through the static sObj before any of the asynchronous work
        // below starts.
        sObj = this;
        // Both billing helpers are created even when offline; onDestroy ends the ProductPrice
        // billing connection.
        subcriptionServices = new SubcriptionServices(this, this);
        productPrice = new ProductPrice(this);

        productIdList.clear();
        if (productIdList != null) {
            productIdList.add("weekly_sub_id");
            productIdList.add("monthly_sub_id");
            productIdList.add("yearly_sub_id");
        }
        // Everything that leads on to the next screen sits inside this branch.
        if (checkInternetConnection()) {
            FirebaseApp.initializeApp(SplashActivity.this);
            // The completion listener is empty, so nothing here waits for the ads SDK before the
            // ad loads that follow.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                }
            });

            // A stored purchase resets CommonMethods flags and marks the user as purchased before
            // remote config is read.
            adspurchased = checkIAP();
            if (adspurchased) {
                CommonMethods.INSTANCE.resetFlags();
                CommonMethods.INSTANCE.purchased = true;
            }

            // The list always holds the three ids at this point, so the connection is made
            // whenever productPrice was created.
            if (productPrice != null && productIdList != null && productIdList.size() > 0) {
                productPrice.establishConnection(this, productIdList);
            }

            // Must be assigned before checkAnonymous, because addAnalytics, reached from
            // checkAnonymous or signInUser, logs through it without a null check.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Fills CloudDatabase and the frame lists from built-in values before any network
            // result comes back, so the later screens have data even if the fetch gives nothing.
            assignDefaultValues();
            // Leads to CloudDatabaseData on every path: signed in, signed in now, sign-in failed,
            // or Firebase Auth throwing IllegalStateException.
            checkAnonymous();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * remoteConfig and natureAuth are set in CloudDatabaseData and checkAnonymous; the
     * countDownTimer field is not assigned in this class, because setProgressBar uses a local of
     * the same name.
     */
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseAuth natureAuth;
    public CountDownTimer countDownTimer;
    public ConsentInformation consentInformation;
    public AdView adViewBanner;

    /**
     * Fetches remote config; SplashActivity$7 activates it and SplashActivity$7$1 reads the
     * values (stored defaults included), starts the ad loads and calls assignValuesRemote.
     * Offline, only a message is shown and nothing else continues the splash.
     */
    final void CloudDatabaseData() {
        if (checkInternetConnection()) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // 43200 s is 12 hours. A fetch within that time of the last successful one returns
            // cached values instead of going to the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(43200).build();
            remoteConfig.setConfigSettingsAsync(configSettings);

            // The XML defaults are what remote config returns for keys that were never fetched.
            remoteConfig.setDefaultsAsync(R.xml.nature_default);

            // SplashActivity$7 activates a successful fetch and SplashActivity$7$1 reads the values.
            remoteConfig.fetch(43200).addOnCompleteListener(new SplashActivity$7(this));
        } else {
            // Offline at this point, the chain stops with a toast and isDataReady is never
            // scheduled.
            Toast.makeText(SplashActivity.this, getString(R.string.check_your_store), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs "AppOpened" with a "from" value of "Normal" when a user was already signed in and
     * "Auth" after a fresh anonymous sign-in; a failed sign-in logs nothing.
     */
    private void addAnalytics(String useType){
        Bundle bundle = NativeAdHelpers.createBundle("from", useType);
        mFirebaseAnalytics.logEvent("AppOpened", bundle);
    }

    /**
     * Parses three JSON literals and runs them through the same assign methods as the remote data,
     * tagged "local". It then writes ad, URL and limit fields on CloudDatabase directly. If the
     * first literal fails to parse, the catch skips every write that follows.
     */
    private void assignDefaultValues() {
        try {
            // This literal must contain every key that assignValuesRemote reads with getString. A
            // missing key makes that method catch a JSONException and return with CloudDatabase
            // only partly filled; here that exception does not reach the outer catch.
            JSONObject jsnobjct = new JSONObject("{\n            \"AdRotationPolicy\": \"true\",\n            \"AdRotationPolicyNative\": \"true\",\n            \"InterstitialOnlyFB\": \"false\",\n            \"InterstitialOnlyGoogle\": \"false\",\n            \"NativeOnlyFB\": \"false\",\n            \"NativeOnlyGoogle\": \"false\",\n            \"EnableWatermarkReward\": \"false\",\n            \"OurApps\": {\n            \"ourApp1Link\": \"https://play.google.com/store/apps/developer?id=Publisher+One\",\n            \"ourApp1icon\": \"https://icons.example/appicons/master/images/mobile.png\",\n            \"ourApp2Link\": \"https://play.google.com/store/apps/developer?id=Publisher+One\",\n            \"ourApp2icon\": \"https://icons.example/appicons/master/images/mobile.png\",\n            \"ourApp3Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Two\",\n            \"ourApp3icon\": \"https://icons.example/appicons/master/images/set1/calendar.png\",\n            \"ourApp4Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Three\",\n            \"ourApp4icon\": \"https://icons.example/appicons/master/images/dlinfo.png\",\n            \"ourApp5Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp5icon\": \"https://icons.example/appicons/master/images/set2/village.png\",\n            \"ourApp6Link\": \"https://play.google.com/store/apps/developer?id=Publisher+One\",\n            \"ourApp6icon\": \"https://icons.example/appicons/master/images/set2/funlearn.png\",\n            \"ourApp7Link\": \"https://play.google.com/store/apps/developer?id=Publisher+One\",\n            \"ourApp7icon\": \"https://icons.example/appicons/master/images/set2/vehicleinfo.png\",\n            \"ourApp8Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp8icon\": \"https://icons.example/appicons/master/images/set2/age.png\",\n            \"ourApp9Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp9icon\": \"https://icons.example/appicons/master/images/business.png\"\n            },\n            \"OurAppsInterstitial\": {\n            \"ourApp1Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp1icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp2Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp2icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp3Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp3icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp4Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp4icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp5Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp5icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp6Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp6icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp7Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp7icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp8Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp8icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\",\n            \"ourApp9Link\": \"https://play.google.com/store/apps/details?id=com.example.vehicleinfo.detail\",\n            \"ourApp9icon\": \"https://icons.example/appicons/master/images/gadi/interstitial/rtogame.png\"\n            },\n            \"OurAppsSlides\": {\n            \"ourApp1Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Five\",\n            \"ourApp1icon\": \"https://icons.example/appicons/master/images/slides/mobile.png\",\n            \"ourApp2Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Six\",\n            \"ourApp2icon\": \"https://icons.example/appicons/master/images/slides/set1/funnyvideos.png\",\n            \"ourApp3Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp3icon\": \"https://icons.example/appicons/master/images/slides/vehicleinfo.png\",\n            \"ourApp4Link\": \"https://play.google.com/store/apps/developer?id=Publisher+One\",\n            \"ourApp4icon\": \"https://icons.example/appicons/master/images/slides/funlearn1.png\",\n            \"ourApp5Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp5icon\": \"https://icons.example/appicons/master/images/slides/village.png\",\n            \"ourApp6Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Five\",\n            \"ourApp6icon\": \"https://icons.example/appicons/master/images/slides/set1/mirror.png\",\n            \"ourApp7Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Six\",\n            \"ourApp7icon\": \"https://icons.example/appicons/master/images/slides/set1/funnyvideos.png\",\n            \"ourApp8Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Four\",\n            \"ourApp8icon\": \"https://icons.example/appicons/master/images/slides/business.png\",\n            \"ourApp9Link\": \"https://play.google.com/store/apps/developer?id=Publisher+Two\",\n            \"ourApp9icon\": \"https://icons.example/appicons/master/images/slides/set1/calendar.png\"\n            },\n            \"customRating \": \"true\",\n            \"geag_contactEmail\": \"contact@mail.example\",\n            \"geag_packageName\": \"com.example.vehicleinfo\",\n            \"geag_ratingDelay\": \"7000\",\n            \"geag_ratingFrequency\": \"1\",\n            \"geag_showInterstitialAd\": \"true\",\n            \"geag_showInterstitialOnLaunch\": \"false\",\n            \"geag_showInterstitialOnLaunchFBAd\": \"false\",\n            \"geag_showNativeAd\": \"true\",\n            \"geag_showBannerAd\": \"true\",\n            \"geag_showNativeAdOnMainScreen\": \"true\",\n            \"geag_showOurAppIcons\": \"false\",\n            \"geag_showOurAppInterstitials\": \"true\",\n            \"geag_showOurAppSlides\": \"false\",\n            \"geag_upgrade_appMessage\": \"Improved quality, please update the app\",\n            \"frameUrl\": \"\",\n            \"blendUrl\": \"\",\n            \"frameCount\": \"0\",\n            \"newFrameCount\": \"40\",\n            \"newBlendCount\": \"20\",\n            \"geag_appOpenAdFrequency\": \"2\",\n            \"serverCoordinates\": \"48_700;250,47_300;215,46_700;250,45_700;250,44_330;275,43_525;300,42_700;320,41_740;320,40_850;75,39_850;150,38_555;175,37_600;170,36_350;200,35_880;10,34_880;10,33_880;50,32_880;10,31_880;10,30_630;100,29_834;50,28_200;50,27_752;75,26_800;275,25_800;275,24_800;275,23_200;50,22_340;50,21_800;30,20_270;200,19_281;50,18_250;50,17_256;80,16_250;50,15_800;150,14_250;150,13_800;150,12_502;157,11_800;50,10_550;175,9_550;20,8_250;50,7_250;50,6_850;50,5_850;50,4_300;75,3_850;50,2_250;100,1_850;50\",\n            \"geag_upgrade_appVersion\": \"1\",\n            \"interstitialAfterDownload\":\"true\",\n            \"interstitialAfterSave\":\"true\",\n            \"promoImgSingle\":\"\",\n            \"promoUrlSingle\":\"\",\n            \"promoImgDouble\":\"\",\n            \"promoUrlDouble\":\"\",\n            \"promoImgBlend\":\"\",\n            \"promoUrlBlend\":\"\",\n            \"OccationFeature\":\"false\",\n            \"OccationBanner\":\"\",\n            \"OccationName\":\"\",\n            \"OccationPath\":\"\",\n            \"OccationCount\":\"0\",\n            \"OccasionHeader\":\"\",\n            \"Ourpromotion\":\"\",\n            \"TrendingSingleCount\":\"60\",\n            \"enableAppopenAd\":\"\",\n            \"downloadframefromeditscreen\":\"false\",\n            \"downloadframefromeditscreenvalue\":\"2\",\n            \"rewardAtDownload\":\"false\",\n            \"nativeOnFeatures\":\"true\",\n            \"downloadDialogDelay\":\"5000\"\n            }");

            // appsData feeds assignValuesRemoteInd and appsDataNonInd feeds
            // assignValuesRemoteNonInd; both need ourApp1 to ourApp4 Link and icon keys, and empty
            // strings are accepted.
            JSONObject appsData = new JSONObject("{\"ourApp1Link\":\"https://play.google.com/store/apps/details?id=com.example.vehicleinfo\",\"ourApp1icon\":\"https://icons.example/appicons/master/images/set3/vehicleinfo.png\",\"ourApp2Link\":\"https://play.google.com/store/apps/details?id=com.example.licencetest\",\"ourApp2icon\":\"https://icons.example/appicons/master/images/set3/exam.png\",\"ourApp3Link\":\"\",\"ourApp3icon\":\"\",\"ourApp4Link\":\"\",\"ourApp4icon\":\"\"}");

            JSONObject appsDataNonInd = new JSONObject("{\"ourApp1Link\":\"https://play.google.com/store/apps/details?id=com.example.mehndidesigns\",\"ourApp1icon\":\"https://icons.example/appicons/master/images/set3/mehndi.png\",\"ourApp2Link\":\"https://play.google.com/store/apps/details?id=com.example.ringtonemaker\",\"ourApp2icon\":\"https://icons.example/appicons/master/images/set3/ringtone.png\",\"ourApp3Link\":\"\",\"ourApp3icon\":\"\",\"ourApp4Link\":\"\",\"ourApp4icon\":\"\"}");

            // "local" keeps assignValuesRemote from scheduling isDataReady; this call only fills
            // CloudDatabase and the static lists.
            assignValuesRemote(jsnobjct, "local");
            assignValuesRemoteInd(appsData, "local");
            assignValuesRemoteNonInd(appsDataNonInd, "local");

            // These direct writes run after the three parsers, so where they touch the same
            // CloudDatabase state, these values are the ones left in place.
            CloudDatabase.INSTANCE.baseImageUrl = "";
            CloudDatabase.INSTANCE.fullImageUrl = "";
            CloudDatabase.INSTANCE.enableInHouseAds = "false";
            CloudDatabase.INSTANCE.enableInHouseAdsGif = "false";
            CloudDatabase.INSTANCE.enableInHouseAdsTenor = "false";
            CloudDatabase.INSTANCE.interstitialEnabled = CloudDatabase.INSTANCE.enableInterstitialAds = "false";
            CloudDatabase.INSTANCE.nativeAdEnabled = CloudDatabase.INSTANCE.enableNativeAds = "false";
            CloudDatabase.INSTANCE.enableBannerAds = "false";
            CloudDatabase.INSTANCE.enableBannerHome = "false";
            CloudDatabase.INSTANCE.enableNativeAdOnAdShown = "false";
            CloudDatabase.INSTANCE.enableTopOfDownload = "false";
            CloudDatabase.INSTANCE.bannerInsideFeatures = "4";
            CloudDatabase.INSTANCE.enableSaveCounts = "false";
            CloudDatabase.INSTANCE.enableEditAds = "false";
            CloudDatabase.INSTANCE.enableGifEditAds = "false";
            CloudDatabase.INSTANCE.enableNativeOnFeatures = "true";
            CloudDatabase.INSTANCE.enableTemplateInDownload = "false";
            // With 8 left in place, the remote path of assignValuesRemote posts its extra
            // readiness check after 8 × 1000 = 8000 ms.
            CloudDatabase.INSTANCE.splashDelaySeconds = 8L;
            // With showNoAdsScreen true, isNeedToUpdate sends users without a purchase to
            // No_Ads_Activity instead of PreHomeActivity.
            CloudDatabase.INSTANCE.showNoAdsScreen = true;
            CloudDatabase.INSTANCE.tenorSearch = "";
            CloudDatabase.INSTANCE.tenorSearchEnabled = true;
            CloudDatabase.INSTANCE.showRating = CloudDatabase.INSTANCE.ratingEnabled = CloudDatabase.INSTANCE.enableRateUs = "true";
            CloudDatabase.INSTANCE.outputImageBaseUrl = "";
            // isDataReady only moves on once dataUrl is non-null; nothing else sets it.
            CloudDatabase.INSTANCE.dataUrl = "";
            CloudDatabase.INSTANCE.directImageUrl = "";
            CloudDatabase.INSTANCE.workManagerEnabled = false;
            CloudDatabase.INSTANCE.saveCount = 15L;
            CloudDatabase.INSTANCE.enableAppUpdate = "true";
            CloudDatabase.INSTANCE.interstitialHighFloorId = "";
            // An empty id makes loadInterstitialAllFlor return without loading, so the splash
            // cannot leave isDataReady's polling until this is set to a real id.
            CloudDatabase.INSTANCE.interstitialAllFloorId = "";
            CloudDatabase.INSTANCE.rewardedHighFloorId = "";
            CloudDatabase.INSTANCE.rewardedAllFloorId = "";
            CloudDatabase.INSTANCE.shareCount = 2L;
            CloudDatabase.INSTANCE.enableDataCollection = false;
            CloudDatabase.INSTANCE.enableRestartAppAds = false;
            CloudDatabase.INSTANCE.offerTitle = "";
            CloudDatabase.INSTANCE.offerUrl = "";
            CloudDatabase.INSTANCE.offerEnabled = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every config key into CloudDatabase, rebuilds the frame, category and blend lists,
     * and, only for from = "remote", starts the readiness check. Any JSONException (a missing key
     * or a value that is not JSON) returns early, and then no readiness check is started. A
     * non-numeric count makes Integer.parseInt throw NumberFormatException, which this catch does
     * not cover, so it reaches the caller.
     */
    final void assignValuesRemote(JSONObject json, String from) {
        try {
            // isNeedToUpdate compares this number with 97; the local default "1" lets the app go
            // on, and a remote value of 98 or more sends it to UpdateV.
            CloudDatabase.getInstance().setUpgradeAppVersion(Integer.parseInt(json.getString("geag_upgrade_appVersion")));
            CloudDatabase.getInstance().setAdRotationPolicy(json.getString("AdRotationPolicy"));
            // Both rotation flags become true only for the exact string "true"; "True" or "1" turn
            // them off.
            if (json.getString("AdRotationPolicy").equals("true")) {
                CloudDatabase.getInstance().setAdRotationEnabled(true);
            } else {
                CloudDatabase.getInstance().setAdRotationEnabled(false);
            }
            CloudDatabase.getInstance().setAdRotationPolicyNative(json.getString("AdRotationPolicyNative"));
            if (json.getString("AdRotationPolicyNative").equals("true")) {
                CloudDatabase.getInstance().setAdRotationNativeEnabled(true);
            } else {
                CloudDatabase.getInstance().setAdRotationNativeEnabled(false);
            }
            CloudDatabase.getInstance().setInterstitialOnlyFb(json.getString("InterstitialOnlyFB"));
            CloudDatabase.getInstance().setInterstitialOnlyGoogle(json.getString("InterstitialOnlyGoogle"));
            CloudDatabase.getInstance().setNativeOnlyFb(json.getString("NativeOnlyFB"));
            CloudDatabase.getInstance().setNativeOnlyGoogle(json.getString("NativeOnlyGoogle"));
            CloudDatabase.getInstance().setContactEmail(json.getString("geag_contactEmail"));
            CloudDatabase.getInstance().setPackageName(json.getString("geag_packageName"));
            CloudDatabase.getInstance().setRatingDelay(json.getString("geag_ratingDelay"));
            CloudDatabase.getInstance().setRatingFrequency(json.getString("geag_ratingFrequency"));
            CloudDatabase.getInstance().setShowInterstitialAd(json.getString("geag_showInterstitialAd"));
            CloudDatabase.getInstance().setShowNativeAd(json.getString("geag_showNativeAd"));
            CloudDatabase.getInstance().setShowNativeAdOnMainScreen(json.getString("geag_showNativeAdOnMainScreen"));
            CloudDatabase.getInstance().setShowOurAppIcons(json.getString("geag_showOurAppIcons"));
            CloudDatabase.getInstance().setShowOurAppInterstitials(json.getString("geag_showOurAppInterstitials"));
            CloudDatabase.getInstance().setShowOurAppSlides(json.getString("geag_showOurAppSlides"));
            CloudDatabase.getInstance().setUpgradeAppMessage(json.getString("geag_upgrade_appMessage"));
            CloudDatabase.getInstance().setShowBannerAd(json.getString("geag_showBannerAd"));
            CloudDatabase.getInstance().setShowInterstitialOnLaunch(json.getString("geag_showInterstitialOnLaunch"));
            CloudDatabase.getInstance().setShowInterstitialOnLaunchFbAd(json.getString("geag_showInterstitialOnLaunchFBAd"));

            // The frame URL and counts are stored as strings here and parsed again further down to
            // build the lists.
            CloudDatabase.getInstance().setFrameUrl(json.getString("frameUrl"));
            CloudDatabase.getInstance().setFrameCount(json.getString("frameCount"));
            CloudDatabase.getInstance().setNewFrameCount(json.getString("newFrameCount"));
            CloudDatabase.getInstance().setServerCoordinates(json.getString("serverCoordinates"));
            CloudDatabase.getInstance().setAppOpenAdFrequency(json.getString("geag_appOpenAdFrequency"));
            CloudDatabase.getInstance().setEnableWatermarkReward(json.getString("EnableWatermarkReward"));

            CloudDatabase.getInstance().setInterstitialAfterDownload(json.getString("interstitialAfterDownload"));
            CloudDatabase.getInstance().setInterstitialAfterSave(json.getString("interstitialAfterSave"));

            CloudDatabase.getInstance().setDownloadDialogDelay(json.getString("downloadDialogDelay"));
            CloudDatabase.getInstance().setPromoImgSingle(json.getString("promoImgSingle"));
            CloudDatabase.getInstance().setPromoUrlSingle(json.getString("promoUrlSingle"));
            CloudDatabase.getInstance().setPromoImgDouble(json.getString("promoImgDouble"));
            CloudDatabase.getInstance().setPromoUrlDouble(json.getString("promoUrlDouble"));
            CloudDatabase.getInstance().setPromoImgBlend(json.getString("promoImgBlend"));
            CloudDatabase.getInstance().setPromoUrlBlend(json.getString("promoUrlBlend"));
            CloudDatabase.getInstance().setOccasionFeature(json.getString("OccationFeature"));
            CloudDatabase.getInstance().setOccasionBanner(json.getString("OccationBanner"));
            CloudDatabase.getInstance().setOccasionName(json.getString("OccationName"));
            CloudDatabase.getInstance().setOccasionPath(json.getString("OccationPath"));
            CloudDatabase.getInstance().setOccasionCount(json.getString("OccationCount"));
            CloudDatabase.getInstance().setOurPromotion(json.getString("Ourpromotion"));
            CloudDatabase.getInstance().setTrendingSingleCount(json.getString("TrendingSingleCount"));
            CloudDatabase.getInstance().setDownloadFrameFromEditScreen(json.getString("downloadframefromeditscreen"));
            CloudDatabase.getInstance().setDownloadFrameFromEditScreenValue(json.getString("downloadframefromeditscreenvalue"));
            CloudDatabase.getInstance().setRewardAtDownload(json.getString("rewardAtDownload"));
            CloudDatabase.getInstance().setNativeOnFeatures(json.getString("nativeOnFeatures"));
            CloudDatabase.getInstance().setEnableAppOpenAd(json.getString("enableAppopenAd"));


            // OccasionHeader is the only key read with a has check; every other key must exist or
            // the method returns early.
            if (json.has("OccasionHeader")) {
                CloudDatabase.getInstance().setOccasionHeader(json.getString("OccasionHeader"));
            }

            // singleFramesList and occasionFramesList are cleared here and greetngsFramesList and
            // doubleFramesList inside preparData, so a second call rebuilds them instead of
            // appending duplicates.
            singleFramesList.clear();
            occasionFramesList.clear();
            // preparData has to run before the loops below so that its built-in names come first
            // in each list.
            preparData();

            // Builds frameUrl + i + ".png" for i from 1 to newFrameCount − 1. With the local
            // newFrameCount "40" and an empty frameUrl, this adds 39 entries, "1.png" to "39.png".
            // A count of 0 or less adds nothing.
            int newFrameCount = Integer.parseInt(json.getString("newFrameCount"));
            if (newFrameCount > 0) {
                for (int i = 1; i < newFrameCount; i++) {
                    singleFramesList.add(json.getString("frameUrl") + i + ".png");
                }
            }

            // Builds blendUrl + i + ".webp" for i from 3 to newBlendCount inclusive. With the
            // local value "20", that is 18 entries, "3.webp" to "20.webp", added after the two
            // aapthi_blend_ names from preparData.
            int newBlendCount = Integer.parseInt(json.getString("newBlendCount"));
            if (newBlendCount > 0) {
                for (int i = 3; i <= newBlendCount; i++) {
                    greetngsFramesList.add(json.getString("blendUrl") + i + ".webp");
                }
            }
            // Occasion frames are built only when the count is positive and a non-empty occasion
            // path is stored. For example, a count of 3 with name N gives path + "N_1.png", path +
            // "N_2.png" and path + "N_3.png".
            int noOfFrames = Integer.parseInt(json.getString("OccationCount"));
            if (noOfFrames > 0) {
                if (CloudDatabase.getInstance().getOccasionPath() != null && !CloudDatabase.getInstance().getOccasionPath().equals("")) {
                    for (int i = 1; i <= noOfFrames; i++) {
                        occasionFramesList.add(CloudDatabase.getInstance().getOccasionPath() + CloudDatabase.getInstance().getOccasionName() + "_" + i + ".png");

                        String prevPreUrl = CloudDatabase.getInstance().getOccasionPath();
                        String prevPrename = CloudDatabase.getInstance().getOccasionName();

                    }
                }
            }

            // The nested objects come back as strings through getString and are parsed again; each
            // must hold ourApp1 to ourApp9 Link and icon keys, or the method returns early.
            JSONObject appsS = new JSONObject(json.getString("OurAppsInterstitial"));
            CloudDatabase.getInstance().setInterstitialApp1Link(appsS.getString("ourApp1Link"));
            CloudDatabase.getInstance().setInterstitialApp1Icon(appsS.getString("ourApp1icon"));
            CloudDatabase.getInstance().setInterstitialApp2Link(appsS.getString("ourApp2Link"));
            CloudDatabase.getInstance().setInterstitialApp2Icon(appsS.getString("ourApp2icon"));
            CloudDatabase.getInstance().setInterstitialApp3Link(appsS.getString("ourApp3Link"));
            CloudDatabase.getInstance().setInterstitialApp3Icon(appsS.getString("ourApp3icon"));
            CloudDatabase.getInstance().setInterstitialApp4Link(appsS.getString("ourApp4Link"));
            CloudDatabase.getInstance().setInterstitialApp4Icon(appsS.getString("ourApp4icon"));
            CloudDatabase.getInstance().setInterstitialApp5Link(appsS.getString("ourApp5Link"));
            CloudDatabase.getInstance().setInterstitialApp5Icon(appsS.getString("ourApp5icon"));
            CloudDatabase.getInstance().setInterstitialApp6Link(appsS.getString("ourApp6Link"));
            CloudDatabase.getInstance().setInterstitialApp6Icon(appsS.getString("ourApp6icon"));
            CloudDatabase.getInstance().setInterstitialApp7Link(appsS.getString("ourApp7Link"));
            CloudDatabase.getInstance().setInterstitialApp7Icon(appsS.getString("ourApp7icon"));
            CloudDatabase.getInstance().setInterstitialApp8Link(appsS.getString("ourApp8Link"));
            CloudDatabase.getInstance().setInterstitialApp8Icon(appsS.getString("ourApp8icon"));
            CloudDatabase.getInstance().setInterstitialApp9Link(appsS.getString("ourApp9Link"));
            CloudDatabase.getInstance().setInterstitialApp9Icon(appsS.getString("ourApp9icon"));

            JSONObject apps = new JSONObject(json.getString("OurApps"));
            CloudDatabase.getInstance().setOurApp1Link(apps.getString("ourApp1Link"));
            CloudDatabase.getInstance().setOurApp1Icon(apps.getString("ourApp1icon"));
            CloudDatabase.getInstance().setOurApp2Link(apps.getString("ourApp2Link"));
            CloudDatabase.getInstance().setOurApp2Icon(apps.getString("ourApp2icon"));
            CloudDatabase.getInstance().setOurApp3Link(apps.getString("ourApp3Link"));
            CloudDatabase.getInstance().setOurApp3Icon(apps.getString("ourApp3icon"));
            CloudDatabase.getInstance().setOurApp4Link(apps.getString("ourApp4Link"));
            CloudDatabase.getInstance().setOurApp4Icon(apps.getString("ourApp4icon"));
            CloudDatabase.getInstance().setOurApp5Link(apps.getString("ourApp5Link"));
            CloudDatabase.getInstance().setOurApp5Icon(apps.getString("ourApp5icon"));
            CloudDatabase.getInstance().setOurApp6Link(apps.getString("ourApp6Link"));
            CloudDatabase.getInstance().setOurApp6Icon(apps.getString("ourApp6icon"));
            CloudDatabase.getInstance().setOurApp7Link(apps.getString("ourApp7Link"));
            CloudDatabase.getInstance().setOurApp7Icon(apps.getString("ourApp7icon"));
            CloudDatabase.getInstance().setOurApp8Link(apps.getString("ourApp8Link"));
            CloudDatabase.getInstance().setOurApp8Icon(apps.getString("ourApp8icon"));
            CloudDatabase.getInstance().setOurApp9Link(apps.getString("ourApp9Link"));
            CloudDatabase.getInstance().setOurApp9Icon(apps.getString("ourApp9icon"));

            // When OurAppsSlides is missing, the OurApps entries are used for the alternate slots
            // too.
            JSONObject appSlide = new JSONObject(json.has("OurAppsSlides") ? json.getString("OurAppsSlides") : json.getString("OurApps"));
            CloudDatabase.getInstance().setOurAppAlt1Link(appSlide.getString("ourApp1Link"));
            CloudDatabase.getInstance().setOurAppAlt1Icon(appSlide.getString("ourApp1icon"));
            CloudDatabase.getInstance().setOurAppAlt2Link(appSlide.getString("ourApp2Link"));
            CloudDatabase.getInstance().setOurAppAlt2Icon(appSlide.getString("ourApp2icon"));
            CloudDatabase.getInstance().setOurAppAlt3Link(appSlide.getString("ourApp3Link"));
            CloudDatabase.getInstance().setOurAppAlt3Icon(appSlide.getString("ourApp3icon"));
            CloudDatabase.getInstance().setOurAppAlt4Link(appSlide.getString("ourApp4Link"));
            CloudDatabase.getInstance().setOurAppAlt4Icon(appSlide.getString("ourApp4icon"));
            CloudDatabase.getInstance().setOurAppAlt5Link(appSlide.getString("ourApp5Link"));
            CloudDatabase.getInstance().setOurAppAlt5Icon(appSlide.getString("ourApp5icon"));
            CloudDatabase.getInstance().setOurAppAlt6Link(appSlide.getString("ourApp6Link"));
            CloudDatabase.getInstance().setOurAppAlt6Icon(appSlide.getString("ourApp6icon"));
            CloudDatabase.getInstance().setOurAppAlt7Link(appSlide.getString("ourApp7Link"));
            CloudDatabase.getInstance().setOurAppAlt7Icon(appSlide.getString("ourApp7icon"));
            CloudDatabase.getInstance().setOurAppAlt8Link(appSlide.getString("ourApp8Link"));
            CloudDatabase.getInstance().setOurAppAlt8Icon(appSlide.getString("ourApp8icon"));
            CloudDatabase.getInstance().setOurAppAlt9Link(appSlide.getString("ourApp9Link"));
            CloudDatabase.getInstance().setOurAppAlt9Icon(appSlide.getString("ourApp9icon"));

            categoryList.clear();
            // The tabs of the older frame pagers (BackFrag): the single frames, then the occasion
            // frames when the config turns that feature on.
            categoryList.add(getString(R.string.single_frame));
            if (json.getString("OccationFeature").equals("true")) {
                categoryList.add(CloudDatabase.getInstance().occasionHeader);
            }
            // BlendList is cleared before parsing, so a parse failure leaves only the categories
            // added before the failing entry.
            BlendList.clear();
            try {
                // Any Throwable here is swallowed, so a bad blendSJson never stops the remote path
                // from reaching isDataReady.
                JSONArray jusnArr = new JSONArray(blendSJson);
                if (jusnArr.length() > 0) {
                    for (int i = 0; i < jusnArr.length(); i++) {
                        JSONObject categoryObj = new JSONObject(jusnArr.getString(i));
                        BlendBean catBean = new BlendBean(categoryObj.getString("catName"), categoryObj.getString("catPath"), categoryObj.getString("catCount"), categoryObj.getString("catOri"), categoryObj.getString("fPath"));
                        BlendList.add(catBean);
                    }
                }
            } catch (Throwable t) {

            }
            doubleCategoryList.clear();

        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here means a remote load with a missing key neither schedules nor calls
            // isDataReady.
            return;
        }
        // Only a "remote" load (SplashActivity$7$1) continues to the readiness check. The "local"
        // load from assignDefaultValues only fills CloudDatabase and the frame lists and never
        // schedules isDataReady.
        if (from.equals("remote")) {
            // The extra delayed check is skipped when intAllFlor is already true or
            // splashDelaySeconds is −1. Otherwise, with 8 s, it fires at 8000 ms.
            if (!intAllFlor && CloudDatabase.getInstance().getSplashDelaySeconds() != -1) {
                long time = CloudDatabase.getInstance().getSplashDelaySeconds() * 1000;
                // Each call to isDataReady that does not leave schedules its own 3 s follow-up, so
                // this runnable starts a second polling chain next to the one started below; the
                // isFinishing check ends both once one of them has finished the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeFinished = true;
                        isDataReady();
                    }
                }, time);
            }
            // Runs the readiness check right away; if the interstitial has not ended yet, this
            // starts the 3 s polling.
            isDataReady();
        }
    }

    /**
     * Writes each of the four ind link and icon values into two CloudDatabase fields at once; a
     * missing key stops the copying at that point, leaving the earlier fields set.
     */
    final void assignValuesRemoteInd(JSONObject json, String from) {
        try {
            CloudDatabase.INSTANCE.indOneLink = CloudDatabase.INSTANCE.indappLink1 = json.getString("ourApp1Link");
            CloudDatabase.INSTANCE.indOneImage = CloudDatabase.INSTANCE.indappIcon1 = json.getString("ourApp1icon");
            CloudDatabase.INSTANCE.indTwoLink = CloudDatabase.INSTANCE.indappLink2 = json.getString("ourApp2Link");
            CloudDatabase.INSTANCE.indTwoImage = CloudDatabase.INSTANCE.indappIcon2 = json.getString("ourApp2icon");
            CloudDatabase.INSTANCE.indThreeLink = CloudDatabase.INSTANCE.indappLink3 = json.getString("ourApp3Link");
            CloudDatabase.INSTANCE.indThreeImage = CloudDatabase.INSTANCE.indappIcon3 = json.getString("ourApp3icon");
            CloudDatabase.INSTANCE.indFourLink = CloudDatabase.INSTANCE.indappLink4 = json.getString("ourApp4Link");
            CloudDatabase.INSTANCE.indFourImage = CloudDatabase.INSTANCE.indappIcon4 = json.getString("ourApp4icon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same two-field copy as assignValuesRemoteInd for the nonInd fields; the second parameter
     * is not read.
     */
    final void assignValuesRemoteNonInd(JSONObject json, String s) {
        try {
            CloudDatabase.INSTANCE.nonIndOneLink = CloudDatabase.INSTANCE.nonindappLink1 = json.getString("ourApp1Link");
            CloudDatabase.INSTANCE.nonIndOneImage = CloudDatabase.INSTANCE.nonindappIcon1 = json.getString("ourApp1icon");
            CloudDatabase.INSTANCE.nonIndTwoLink = CloudDatabase.INSTANCE.nonindappLink2 = json.getString("ourApp2Link");
            CloudDatabase.INSTANCE.nonIndTwoImage = CloudDatabase.INSTANCE.nonindappIcon2 = json.getString("ourApp2icon");
            CloudDatabase.INSTANCE.nonIndThreeLink = CloudDatabase.INSTANCE.nonindappLink3 = json.getString("ourApp3Link");
            CloudDatabase.INSTANCE.nonIndThreeImage = CloudDatabase.INSTANCE.nonindappIcon3 = json.getString("ourApp3icon");
            CloudDatabase.INSTANCE.nonIndFourLink = CloudDatabase.INSTANCE.nonindappLink4 = json.getString("ourApp4Link");
            CloudDatabase.INSTANCE.nonIndFourImage = CloudDatabase.INSTANCE.nonindappIcon4 = json.getString("ourApp4icon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the built-in frame names in front of the remote URLs. greetngsFramesList and
     * doubleFramesList are cleared here, while singleFramesList is cleared by the caller.
     */
    private void preparData() {
        greetngsFramesList.clear();
        doubleFramesList.clear();
        // The three CloudDatabase base URLs are added together, but only singleFrameUrl is
        // checked, so doubleFrameUrl or blendFrameUrl may be added as null or empty.
        if (CloudDatabase.INSTANCE.singleFrameUrl != null && !CloudDatabase.INSTANCE.singleFrameUrl.equals("")) {
            singleFramesList.add(CloudDatabase.INSTANCE.singleFrameUrl);
            doubleFramesList.add(CloudDatabase.INSTANCE.doubleFrameUrl);
            greetngsFramesList.add(CloudDatabase.INSTANCE.blendFrameUrl);
        }

        // Adds "single_1" to "single_10", "double_1" to "double_20" and "aapthi_blend_1" to
        // "aapthi_blend_2": 10, 20 and 2 entries.
        for (int i = 1; i <= 10; i++) {
            singleFramesList.add("single_" + i);
        }
        for (int i = 1; i <= 20; i++) {
            doubleFramesList.add("double_" + i);
        }
        for (int i = 1; i <= 2; i++) {
            greetngsFramesList.add("aapthi_blend_" + i);
        }
        System.out.println("https: DON");
    }

    /**
     * Leaves through isNeedToUpdate only when dataUrl is non-null and intAllFlor is true.
     * Otherwise it may show an offline toast and then always schedules another check 3000 ms
     * later, so it keeps polling until both hold or the activity finishes.
     */
    final void isDataReady() {
        // A chain still running after the splash has moved on must not start the next screen again.
        if (isFinishing()) return;
        String dataUrl = CloudDatabase.INSTANCE.dataUrl;
        if (dataUrl != null) {
            // The non-empty and empty dataUrl branches behave the same way: they leave once
            // intAllFlor is set and otherwise warn when offline.
            if (!dataUrl.equals("")) {
                if (intAllFlor) {
                    isNeedToUpdate();
                    return;
                } else if (!checkInternetConnection()) {
                    Toast.makeText(this, getString(R.string.check_your_store), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (intAllFlor) {
                    isNeedToUpdate();
                    return;
                } else if (!checkInternetConnection()) {
                    Toast.makeText(this, getString(R.string.check_your_store), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!checkInternetConnection()) {
            Toast.makeText(this, "Check internet connection!", Toast.LENGTH_SHORT).show();
        }
        // Polls run at 0, 3, 6 and 9 s after the first call; an interstitial load ending at 7 s is
        // noticed by the poll at 9 s.
        waitToGetData();
    }


    /**
     * Picks the next screen. Nothing calls this until the all-floor interstitial has loaded. Every
     * path starts another activity and also finishes the splash.
     */
    final void isNeedToUpdate() {
        Intent intent;

        // Reads the purchase flag again instead of using adspurchased, so a purchase stored after
        // startSplash is counted here.
        boolean subscribe = checkIAP();

        if (subscribe) {
            System.out.println("Subscribe1111====== " + subscribe);
            logEventForSplashActivity("pro_user");
        } else {
            System.out.println("Subscribe2====== " + subscribe);
            logEventForSplashActivity("free_user");
        }
        // For example, with upgradeAppVersion 1 (the local default), 97 >= 1 holds and the normal
        // routing runs; with 98, UpdateV opens instead.
        if (97 >= CloudDatabase.INSTANCE.upgradeAppVersion) {
            Bundle extras = getIntent().getExtras();
            Intent intent1 = getIntent();
            if (intent1 != null) {
                Bundle bundle = intent1.getExtras();
                if (bundle != null) {
                    // Routing from notification extras is checked before the first-run check, so a
                    // notification launch on a fresh install skips LanguageSelectionActivity and
                    // does not mark the first run.
                    String body = intent1.getStringExtra("body");
                    if (body != null) {
                        // A notification body containing "Aborted" opens AbortedActivity. The
                        // splash is finished on this path too.
                        if (body.contains("Aborted")) {
                            Intent intent2 = new Intent(this, AbortedActivity.class);
                            startActivity(intent2);
                            finish();
                            return;
                        }
                        // For a body such as "Done !! Output_Image_Name :img42", splitting on ':'
                        // gives "Done !! Output_Image_Name " and "img42", and the last part
                        // trimmed is "img42". A body with no ':' yields the whole body, trimmed.
                        if (body.contains(" !! Output_Image_Name ")) {
                            String[] splt = body.split(":");
                            String imgName = splt[splt.length - 1].trim();
                            if (successIds != null) successIds.add(imgName);

                            // When an output base URL is configured, SplashActivity$11 downloads
                            // the joined URL and opens ResultActivity with it, and the no-ads and
                            // first-run checks are skipped.
                            if (CloudDatabase.INSTANCE != null && CloudDatabase.INSTANCE.outputImageBaseUrl != null
                                    && !CloudDatabase.INSTANCE.outputImageBaseUrl.equals("")) {
                                final String url = NativeAdHelpers.appendTwoStrings(new StringBuilder(), CloudDatabase.INSTANCE.outputImageBaseUrl, imgName);
                                // On this path the method returns right after starting the thread
                                // and does not start an activity or call finish itself.
                                new Thread(new SplashActivity$11(this, url)).start();
                                return;
                            }
                            // Without an output base URL, the body is only recorded, and routing
                            // goes on as for a normal launch except that the first-run check is
                            // skipped.
                            if (CloudDatabase.INSTANCE.showNoAdsScreen && !checkIAP()) {
                                intent = new Intent(this, No_Ads_Activity.class).putExtra("SPLASH", "FROM_SPLASH");
                            } else {
                                intent = new Intent(this, PreHomeActivity.class);
                            }
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                }
            }
            // isFirstTime writes its flag when it returns true, so only the very first launch that
            // reaches this line goes to language selection.
            if (!isFirstTime()) {
                if (CloudDatabase.INSTANCE.showNoAdsScreen && !checkIAP()) {
                    intent = new Intent(this, No_Ads_Activity.class).putExtra("SPLASH", "FROM_SPLASH");
                } else {
                    intent = new Intent(this, PreHomeActivity.class);
                }
            } else {
                // The "isFrom" = "splash" extra tells LanguageSelectionActivity it was opened from
                // here.
                intent = new Intent(this, LanguageSelectionActivity.class).putExtra("isFrom", "splash");
            }
        } else {
            // Reached whenever the configured upgradeAppVersion is above 97; the subscription and
            // first-run checks do not apply on this path.
            intent = new Intent(this, UpdateV.class);
        }

        // Starting the next screen and finishing afterwards removes the splash from the back
        // stack, so Back does not return here.
        startActivity(intent);
        finish();
    }

    /**
     * Continues to CloudDatabaseData whether or not a user exists. Only an existing user logs
     * "Normal" analytics; with no user, signing in happens first.
     */
    private void checkAnonymous() {
        try {
            natureAuth = FirebaseAuth.getInstance();
            if (natureAuth.getCurrentUser() != null) {
                CloudDatabaseData();
                addAnalytics("Normal");
            } else {
                signInUser();
            }
        } catch (IllegalStateException exception) {
            CloudDatabaseData();

        }
    }

    /**
     * The listener is bound to this activity, so it is not delivered after the activity stops.
     * Success and failure both go on to CloudDatabaseData, and only success logs "Auth".
     */
    private void signInUser() {
        natureAuth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    CloudDatabaseData();
                    addAnalytics("Auth");
                } else {
                    CloudDatabaseData();
                }
            }
        });
    }

    /**
     * Swaps the progress bar for a bouncing start button; a tap marks the timer as done and runs
     * isDataReady only once adLoadOrErr is true.
     */
    private void enableStartButton() {
        progressBar.setVisibility(View.INVISIBLE);
        start_but.setVisibility(View.VISIBLE);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // The interpolator is built with amplitude 0.2 and frequency 20 and replaces the one from
        // the bounce animation resource.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        start_but.startAnimation(myAnim);
        start_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeFinished = true;
                // Before adLoadOrErr is set, a tap only sets timeFinished and does nothing else.
                if (adLoadOrErr) {
                    isDataReady();
                }
            }
        });
    }

    /**
     * The event name is the user type ("pro_user" or "free_user") and the bundle always carries
     * content_type = "usertype"; nothing is logged while mFirebaseAnalytics is null.
     */
    private void logEventForSplashActivity(String userType) {
        Bundle bundle = NativeAdHelpers.createBundle("content_type", "usertype");
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent(userType, bundle);
    }

    /**
     * A 12100 ms timer with 110 ms ticks gives about 110 ticks of +1 each. With a maximum of 100,
     * the bar is full after about 100 × 110 = 11000 ms, and ProgressBar ignores later increments.
     */
    private void setProgressBar() {
        progressBar.setMax(100);

        // This local timer shadows the countDownTimer field, so the field stays unset and this
        // timer cannot be cancelled from elsewhere.
        CountDownTimer countDownTimer = new CountDownTimer(12100, 110) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.incrementProgressBy(1);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Posts one isDataReady call 3000 ms later on the main thread's Handler; isDataReady calls
     * this again each time it does not leave, which is what makes the polling loop.
     */
    private void waitToGetData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDataReady();
            }
        }, 3000);
    }

    /**
     * Shows a dialog that cannot be cancelled and whose only button closes the app; it returns at
     * once when the activity is already finishing or destroyed, because a dialog on a dead window
     * would fail.
     */
    private void unlicensedCopyDialog() {

        if (isFinishing() || isDestroyed()) return;

        unlicensedCopyDialog = new Dialog(this);
        unlicensedCopyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlicensedCopyDialog.setContentView(R.layout.unlicensedcopy_dialog_box);
        unlicensedCopyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, unlicensedCopyDialog.getWindow());
        unlicensedCopyDialog.getWindow().setGravity(Gravity.CENTER);
        // With setCancelable(false), Back and outside taps do not close it; the credit_close view
        // is the only way out.
        unlicensedCopyDialog.setCancelable(false);
        TextView addBlend = unlicensedCopyDialog.findViewById(R.id.credit_close);
        addBlend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finishAffinity exists from API 16 (JELLY_BEAN), so on API 18 and above it also
                // closes the other activities of this task below the splash; on older versions
                // only this activity finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    finishAffinity();
                } else {
                    finish();
                }
            }
        });

        // Checked again before show so the dialog is never shown twice or after the activity has
        // gone away.
        if (!isFinishing() && !isDestroyed()) {
            if (null != unlicensedCopyDialog && !unlicensedCopyDialog.isShowing()) {
                unlicensedCopyDialog.show();
            }
        }
    }

    /**
     * Gives the consent update started in onCreate 5000 ms, then calls startSplash whatever the
     * consent state is by then.
     */
    private void waitForsecons(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startSplash();
            }
        }, 5000);
    }

}
