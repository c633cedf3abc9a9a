/*
 * Shows an app-open ad when the whole process returns to the foreground, unless the foreground
 * activity is the splash screen or the user owns the subscription item, and also sets the locale
 * of the app's base context. Activity lifecycle callbacks keep currentActivity pointing at the
 * latest activity started while no ad is showing. The process ON_START event calls
 * onMoveToForeground, which hands that activity to the inner AppOpenAdManager. The manager loads
 * one ad at a time, keeps it for up to four hours, shows it, and preloads the next ad after it
 * closes. The shared CommonMethods.INSTANCE.canShowAd flag is cleared while an ad may be pending
 * or showing, and set back to true on the splash, subscriber, no-ad, load-failure and dismissal
 * paths.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Locale;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Single ad manager for the process; every show and load request goes through it, so its
     * isLoading and isShowing flags see all of them.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Stays null until the first activity starts, and onMoveToForeground treats null as having
     * nothing to show an ad over.
     */
    public Activity currentActivity;

    public static SharedPreferences sharedPrefer;
    public static AppOpenManager appOpenManager;

    public static final String SPLASH_ACTIVITY_CLASS_NAME = "com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity";

    /** Lifecycle Observer **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity == null) {
            // No activity has started yet, so the flag is released and no ad is attempted.
            CommonMethods.INSTANCE.canShowAd = true;
            return;
        }
        String splashActivityClass = currentActivity.getClass().getName();
        // Matched by fully qualified class name, so returning to the splash screen never triggers
        // an app-open ad.
        if (splashActivityClass.equals(SPLASH_ACTIVITY_CLASS_NAME)){
            CommonMethods.INSTANCE.canShowAd = true;
            return;
        }
        // Cleared before showAd, so the flag is false while the ad may be on screen; the ad
        // callbacks or the no-ad branch in showAd set it back to true.
        CommonMethods.INSTANCE.canShowAd = false;
        if(currentActivity != null) {
            // Owners of the subscription item, as read by checkIAP, skip the ad.
            if(!checkIAP()) {
                appOpenAdManager.showAd(currentActivity, new OnShowAdCompleteListener() {
                    @Override
                    public void onAdComplete() {
                    }
                });
            }else{
                CommonMethods.INSTANCE.canShowAd = true;
            }
        }
    }

    /** ActivityLifecycleCallback methods **/
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities started while an ad is showing, such as the ad's own screen, are skipped
        // because showAd sets isShowing before calling show, so currentActivity keeps the app
        // screen the ad was shown over.
        if (!appOpenAdManager.isShowing) {
            CommonMethods.INSTANCE.canShowAd = false;
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Must exist before any activity starts because onActivityStarted dereferences it;
        // Application.onCreate runs before the first activity is created, so this order holds.
        appOpenAdManager = new AppOpenAdManager();
    }

    /** Shows an app open ad. **/
    public void showAdIfAvailable(
            @NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        // Goes through the shared manager, so an ad already shown from onMoveToForeground is not
        // shown a second time.
        appOpenAdManager.showAd(activity, onShowAdCompleteListener);
    }

    /**
     * Holds at most one loaded ad; isLoading stops overlapping loads and isShowing stops
     * overlapping shows.
     */
    public class AppOpenAdManager {
        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until then, and isAdAvailable also
         * requires a non-null ad.
         */
        public long loadTime = 0L;

        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Set before the asynchronous request, so a second call while it runs returns at the
            // guard above.
            isLoading = true;
            // Requests a portrait app-open ad; within this class, loads start only from showAd,
            // either when no ad is available or after one closes.
            AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.ad = ad;
                            AppOpenAdManager.this.isLoading = false;
                            // Taken on arrival rather than on request, so the four-hour window
                            // counts from when the ad became usable.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppOpenAdManager.this.isLoading = false;
                            // No ad can come from this load, so the flag is released.
                            CommonMethods.INSTANCE.canShowAd = true;
                            loadAdError.getMessage();
                        }
                    }
            );
        }


        public final boolean isAdAvailable() {
            // A stale ad is not cleared here, but because this returns false for it, the next
            // loadAd call fetches a new ad that overwrites it.
            return ad != null && wasLoadTimeLessThanNHoursAgo(4);
        }


        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 =
            // 14,400,000, so the result is true; at 5 hours (18,000,000) it is false.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }


        public final void showAd(@NonNull final Activity activity,
                           @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {

            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                // Returns without calling the listener, so the caller gets no onAdComplete for
                // this request.
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad when the ad flag allows it.
            if (!isAdAvailable()) {
                CommonMethods.INSTANCE.canShowAd = true;

                // When the remote ad flag is unset, empty or "true", the listener is told the ad
                // step is done and a fresh load begins; any other value returns without calling
                // the listener or loading.
                if(CloudDatabase.INSTANCE.adFlag==null || CloudDatabase.INSTANCE.adFlag.equals("") || CloudDatabase.INSTANCE.adFlag.equals("true")) {
                    onShowAdCompleteListener.onAdComplete();
                    loadAd(activity);
                }
                return;
            }

            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenAdManager.this.ad = null;
                            AppOpenAdManager.this.isShowing = false;
                            // Dismissal and failure end the same way: clear the ad and the showing
                            // state, release the flag, notify the caller, then preload the next ad
                            // with the same activity as context.
                            CommonMethods.INSTANCE.canShowAd = true;
                            onShowAdCompleteListener.onAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppOpenAdManager.this.ad = null;
                            AppOpenAdManager.this.isShowing = false;
                            CommonMethods.INSTANCE.canShowAd = true;
                            adError.getMessage();
                            onShowAdCompleteListener.onAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });

            // Set before show, so onActivityStarted ignores the ad's screen and a repeated showAd
            // call returns early.
            isShowing = true;
            ad.show(activity);
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onAdComplete();
    }

    @Override
    public void attachBaseContext(Context base) {
        // Maps the device language to one of twenty listed codes passed to LocaleHelper.setLocale;
        // any other language, for example "ja", falls to the default and gets "en".
        String lang = Locale.getDefault().getLanguage();
        Context context_nw = null;
        switch (lang) {
            case "en":
                context_nw = LocaleHelper.setLocale(base, "en");
                break;
            case "hi":
                context_nw = LocaleHelper.setLocale(base, "hi");
                break;
            case "te":
                context_nw = LocaleHelper.setLocale(base, "te");
                break;
            case "fr":
                context_nw = LocaleHelper.setLocale(base, "fr");
                break;
            case "es":
                context_nw = LocaleHelper.setLocale(base, "es");
                break;
            case "de":
                context_nw = LocaleHelper.setLocale(base, "de");
                break;
            case "ga":
                context_nw = LocaleHelper.setLocale(base, "ga");
                break;
            case "pt":
                context_nw = LocaleHelper.setLocale(base, "pt");
                break;
            case "ar":
                context_nw = LocaleHelper.setLocale(base, "ar");
                break;
            case "bn":
                context_nw = LocaleHelper.setLocale(base, "bn");
                break;
            case "gu":
                context_nw = LocaleHelper.setLocale(base, "gu");
                break;
            case "it":
                context_nw = LocaleHelper.setLocale(base, "it");
                break;
            case "kn":
                context_nw = LocaleHelper.setLocale(base, "kn");
                break;
            case "ml":
                context_nw = LocaleHelper.setLocale(base, "ml");
                break;
            case "mr":
                context_nw = LocaleHelper.setLocale(base, "mr");
                break;
            case "ms":
                context_nw = LocaleHelper.setLocale(base, "ms");
                break;
            case "ne":
                context_nw = LocaleHelper.setLocale(base, "ne");
                break;
            case "or":
                context_nw = LocaleHelper.setLocale(base, "or");
                break;
            case "ta":
                context_nw = LocaleHelper.setLocale(base, "ta");
                break;
            case "ur":
                context_nw = LocaleHelper.setLocale(base, "ur");
                break;
            default:
                context_nw = LocaleHelper.setLocale(base, "en");
                break;
        }
        // The context returned by LocaleHelper is attached in place of the original base.
        super.attachBaseContext(context_nw);
    }

    public boolean checkIAP() {
        // Reads the "ITEM_OWNED" flag from the private "SUBSCRIBE" preferences on each call,
        // defaulting to false when it was never written, and also stores the preferences object in
        // the static field.
        sharedPrefer = MyApplication.this.getSharedPreferences("SUBSCRIBE", MODE_PRIVATE);
        boolean isSubscribe = sharedPrefer.getBoolean("ITEM_OWNED", false);
        System.out.println("Subscribe====== " + isSubscribe);
        return isSubscribe;
    }
}
