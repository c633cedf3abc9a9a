/*
 * Copies activated Remote Config values into the shared CloudDatabase singleton and CommonMethods,
 * then starts ad loading and parses three JSON configs. Many keys are stored under several
 * CloudDatabase field names by chained assignment, so every alias of a key holds the same value.
 * Ad unit ids are stored before loadInterstitialAllFlor and loadRewardAllFlor are called. The JSON
 * strings are parsed last, so a parse failure cannot undo anything stored earlier. The outcome of
 * task is not checked, and the reads run once activation completes.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity$7$1 implements OnCompleteListener {
    public final SplashActivity$7 owner;

    public SplashActivity$7$1(SplashActivity$7 this$0) {
        this.owner = this$0;
    }
    @Override
    public void onComplete(@NonNull Task task) {
        int dailyLimit;
        // The three JSON strings are read here but parsed only at the end, after the scalar values
        // are stored and the ad loads have started.
        String STRING_FOR_REMOTE_CONFIG = this.owner.activity.remoteConfig.getString("nature_frames_remote_config");
        String Indian = this.owner.activity.remoteConfig.getString("IndianOurApps");
        String NonIndian = this.owner.activity.remoteConfig.getString("NonIndianOurApps");
        // With chained assignment, both pngBaseUrl and mainFramePath receive the mainFramePath
        // string. On the next line, thumbFramePath and jpgBaseUrl both receive the thumbFramePath
        // string.
        CloudDatabase.INSTANCE.pngBaseUrl = CloudDatabase.INSTANCE.mainFramePath = this.owner.activity.remoteConfig.getString("mainFramePath");
        CloudDatabase.INSTANCE.jpgBaseUrl = CloudDatabase.INSTANCE.thumbFramePath = this.owner.activity.remoteConfig.getString("thumbFramePath");
        this.owner.activity.remoteConfig.getString("giftBox");
        this.owner.activity.remoteConfig.getString("showInterstitialAd");
        // Ad switches are stored as the raw strings Remote Config returns and are not converted to
        // booleans here.
        CloudDatabase.INSTANCE.showInterstitialOnLaunch = this.owner.activity.remoteConfig.getString("showInterstitialOnLaunch");
        CloudDatabase.INSTANCE.interstitialAfterDownload = this.owner.activity.remoteConfig.getString("interstitialAfterDownload");
        CloudDatabase.INSTANCE.interstitialAfterSave = this.owner.activity.remoteConfig.getString("interstitialAfterSave");
        // adsEnabled, showBanner and showBannerAd all receive the same showBannerAd string.
        CloudDatabase.INSTANCE.adsEnabled = CloudDatabase.INSTANCE.showBanner = CloudDatabase.INSTANCE.showBannerAd = this.owner.activity.remoteConfig.getString("showBannerAd");
        CloudDatabase.INSTANCE.showBannerAdOnMainScreen = this.owner.activity.remoteConfig.getString("showBannerAdOnMainscreen");
        CloudDatabase.INSTANCE.showNativeAd = this.owner.activity.remoteConfig.getString("showNativeAd");
        CloudDatabase.INSTANCE.showNativeAdOnMainScreen = this.owner.activity.remoteConfig.getString("showNativeAdOnMainScreen");
        CloudDatabase.INSTANCE.nativeOnFeatures = this.owner.activity.remoteConfig.getString("nativeOnFeatures");
        // Key strings must match the Remote Config parameter names exactly, including spellings
        // such as Dailog and Tooken. Changing one here reads a different parameter.
        CloudDatabase.INSTANCE.nativeAdOnDownloadDialog = this.owner.activity.remoteConfig.getString("nativeAdOnDownloadDailog");
        this.owner.activity.remoteConfig.getString("removeWatermarkOnReward");
        // freeLimit and rewardCount share the rewardCount string.
        CloudDatabase.INSTANCE.freeLimit = CloudDatabase.INSTANCE.rewardCount = this.owner.activity.remoteConfig.getString("rewardCount");
        CloudDatabase.INSTANCE.rewardAtDownload = this.owner.activity.remoteConfig.getString("rewardAtDownload");
        this.owner.activity.remoteConfig.getString("ratingAfterShare");
        CloudDatabase.INSTANCE.ratingAtHome = this.owner.activity.remoteConfig.getString("ratingAtHome");
        CloudDatabase.INSTANCE.enableNewOurApps = this.owner.activity.remoteConfig.getString("enableNewOurApps");
        this.owner.activity.remoteConfig.getString("clickCountForAd");
        this.owner.activity.remoteConfig.getString("rewardAd");
        this.owner.activity.remoteConfig.getString("rewardAdAfterCount");
        this.owner.activity.remoteConfig.getString("crtnurlfromFB");
        this.owner.activity.remoteConfig.getString("arcaneUrl");
        this.owner.activity.remoteConfig.getString("comicUrl");
        this.owner.activity.remoteConfig.getString("pixarUrl");
        this.owner.activity.remoteConfig.getString("caricatureUrl");
        this.owner.activity.remoteConfig.getString("illustrationUrl");
        CloudDatabase.INSTANCE.enableToonifyFeature = this.owner.activity.remoteConfig.getString("enableToonifyFeature");
        this.owner.activity.remoteConfig.getString("showInterstitialAtCFilters");
        CloudDatabase.INSTANCE.rewardToRemoveWaterMark = this.owner.activity.remoteConfig.getString("rewardToRemoveWaterMark");
        this.owner.activity.remoteConfig.getString("showReawardforFilters");
        this.owner.activity.remoteConfig.getString("natureToonBaseurl");
        this.owner.activity.remoteConfig.getString("cartoonurl");
        // splashDelay and splashDelaySeconds both hold the long value of splashdelay.
        CloudDatabase.INSTANCE.splashDelaySeconds = CloudDatabase.INSTANCE.splashDelay = this.owner.activity.remoteConfig.getLong("splashdelay");
        this.owner.activity.remoteConfig.getString("toonifyCartoon");
        this.owner.activity.remoteConfig.getString("toonifyCaricature");
        this.owner.activity.remoteConfig.getString("toonifyPixar");
        // The (int) cast keeps the low 32 bits of the long, so values up to Integer.MAX_VALUE pass
        // unchanged. For example, 5 stays 5. The value is applied to CommonMethods only after the
        // ad loads start.
        dailyLimit = (int) this.owner.activity.remoteConfig.getLong("dailyLimit");
        this.owner.activity.remoteConfig.getBoolean("enableIAPDailogfromGallery");
        this.owner.activity.remoteConfig.getBoolean("enableInterstitialOnClosingIAPInEditScreen");
        this.owner.activity.remoteConfig.getString("enhancerSuburl");
        this.owner.activity.remoteConfig.getString("enhancerBaseurl");
        // This is the switch the navigation runnables in SplashActivity$11 test before choosing
        // between PreHomeActivity and No_Ads_Activity.
        CloudDatabase.INSTANCE.enableIAPDialogAfterSplash = this.owner.activity.remoteConfig.getBoolean("enableIAPDailogAfterSplash");
        this.owner.activity.remoteConfig.getString("faceSwapCategoriesJson");
        this.owner.activity.remoteConfig.getString("appJson");
        this.owner.activity.remoteConfig.getString("faceSwapCategoriesThumbsJson");
        CloudDatabase.INSTANCE.faceSwapUrl = this.owner.activity.remoteConfig.getString("faceSwapUrl");
        // faceSwapTokenUrl is filled from the faceSwapTookenUrl key.
        CloudDatabase.INSTANCE.faceSwapTokenUrl = this.owner.activity.remoteConfig.getString("faceSwapTookenUrl");
        CloudDatabase.INSTANCE.enhanceUrlNew = this.owner.activity.remoteConfig.getString("enhanceUrlNew");
        CloudDatabase.INSTANCE.faceSwapApiId = this.owner.activity.remoteConfig.getString("faceSwapApiId");
        CloudDatabase.INSTANCE.resultBaseUrl = this.owner.activity.remoteConfig.getString("resultBaseUrl");
        CloudDatabase.INSTANCE.baseUrl = this.owner.activity.remoteConfig.getString("baseUrl");
        CloudDatabase.INSTANCE.outputImageBaseUrl = this.owner.activity.remoteConfig.getString("outputImageBaseUrl");
        // The screens read the face-swap switches as aiFeaturesEnabled/faceSwapEnabled and dualAiEnabled.
        CloudDatabase.INSTANCE.aiFeaturesEnabled = CloudDatabase.INSTANCE.faceSwapEnabled = CloudDatabase.INSTANCE.enableFaceSwap = this.owner.activity.remoteConfig.getBoolean("enableFaceSwap");
        CloudDatabase.INSTANCE.rewardAtEnhancer = this.owner.activity.remoteConfig.getString("rewardAtenhancer");
        CloudDatabase.INSTANCE.enableFaceSwapWithEnhancer = this.owner.activity.remoteConfig.getBoolean("enableFaceSwapWithEnhancer");
        // delaySeconds and apiProcessingTime share the apiProcessingTime long.
        CloudDatabase.INSTANCE.delaySeconds = CloudDatabase.INSTANCE.apiProcessingTime = this.owner.activity.remoteConfig.getLong("apiProcessingTime");
        CloudDatabase.INSTANCE.enableScreenInterstitials = this.owner.activity.remoteConfig.getString("enableScreenInterstitials");
        // ratingLimit and showRatingDialogCount both take the showRatingDialogCount long.
        CloudDatabase.INSTANCE.ratingLimit = CloudDatabase.INSTANCE.showRatingDialogCount = this.owner.activity.remoteConfig.getLong("showRatingDialogCount");
        // requireAppCheck mirrors appCheckEnable.
        CloudDatabase.INSTANCE.requireAppCheck = CloudDatabase.INSTANCE.appCheckEnable = this.owner.activity.remoteConfig.getBoolean("appCheckEnable");
        this.owner.activity.remoteConfig.getBoolean("enableFramesCategories");
        CloudDatabase.INSTANCE.dualAiEnabled = CloudDatabase.INSTANCE.enableDoubleFaceSwap = this.owner.activity.remoteConfig.getBoolean("enableDoubleFaceSwap");
        // The double and new single face-swap category lists are kept as raw JSON strings and are
        // not parsed here, unlike the three strings parsed below.
        CloudDatabase.INSTANCE.doubleFaceSwapCategoriesJson = this.owner.activity.remoteConfig.getString("DoublefaceSwapCategoriesJson");
        CloudDatabase.INSTANCE.newSingleFaceSwapCategoriesJson = this.owner.activity.remoteConfig.getString("NewSinglefaceSwapCategoriesJson");
        // showTutorial and enableTutorial hold the same enableTutorial flag.
        CloudDatabase.INSTANCE.showTutorial = CloudDatabase.INSTANCE.enableTutorial = this.owner.activity.remoteConfig.getBoolean("enableTutorial");
        // Ad unit ids are stored before the interstitial and reward loads start on the following
        // lines, also under the names the loads and the banner/native screens read.
        CloudDatabase.INSTANCE.adUnitId = CloudDatabase.INSTANCE.bannerAdUnitId = CloudDatabase.INSTANCE.adBanner = this.owner.activity.remoteConfig.getString("ad_banner");
        CloudDatabase.INSTANCE.interstitialAllFloorId = CloudDatabase.INSTANCE.adInterstitial = this.owner.activity.remoteConfig.getString("ad_interstitial");
        CloudDatabase.INSTANCE.nativeAdUnitId = CloudDatabase.INSTANCE.nativeAdId = CloudDatabase.INSTANCE.adNative = this.owner.activity.remoteConfig.getString("ad_native");
        CloudDatabase.INSTANCE.rewardedAllFloorId = CloudDatabase.INSTANCE.adReward = this.owner.activity.remoteConfig.getString("ad_reward");
        // Loading starts before the JSON parsing below, so a JSONException there does not prevent
        // the interstitial and rewarded loads.
        this.owner.activity.loadInterstitialAllFlor();
        this.owner.activity.loadRewardAllFlor();
        // If CommonMethods.INSTANCE is null, the daily limit is not applied. When it exists, each
        // activation also resets the used count. For example, a limit of 5 with 3 used becomes a
        // limit of 5 with 0 used.
        if (CommonMethods.INSTANCE != null) {
            CommonMethods.INSTANCE.dailyLimit = dailyLimit;
            CommonMethods.INSTANCE.dailyUsedCount = 0;
        }
        try {
            // The parse order decides what survives a bad string. A bad frame config or
            // IndianOurApps string throws before any assign call runs. A bad NonIndianOurApps
            // string throws after assignValuesRemoteInd has run. The frame config is applied last.
            JSONObject lobjFrame = new JSONObject(STRING_FOR_REMOTE_CONFIG);
            JSONObject indian = new JSONObject(Indian);
            this.owner.activity.assignValuesRemoteInd(indian, "remote");
            JSONObject nonIndian = new JSONObject(NonIndian);
            this.owner.activity.assignValuesRemoteNonInd(nonIndian, "remote");
            this.owner.activity.assignValuesRemote(lobjFrame, "remote");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
