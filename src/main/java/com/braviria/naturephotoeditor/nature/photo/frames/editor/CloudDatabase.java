/*
 * Keeps the app's configuration as public fields on one shared object, reached through INSTANCE,
 * the instance alias or getInstance(), which all yield the same object. Most values are strings
 * even where they act as flags or counts; CommonMethods.resetFlags, for instance, writes the text
 * "false" into a fixed group of numbered settings. Every setter copies its argument into its
 * field, and seven also copy it into a second field so that a paired name reads the same
 * afterwards. The ignoreValue methods accept an argument and store nothing, and some getters
 * expose one field under two names.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class CloudDatabase {
    /**
     * Built during class initialization before the lower-case alias is assigned, since static
     * fields initialize in textual order; both therefore refer to this one object.
     */
    public static final CloudDatabase INSTANCE = new CloudDatabase();
    /**
     * Numbered string settings, null until written. Setters exist only for setting01–12, 15–18,
     * 29, 31, 33, 35, 37, 39, 65 and 67; every other numbered field changes only through a direct
     * write such as CommonMethods.resetFlags.
     */
    public String setting01;
    public String setting02;
    public String setting03;
    public String setting04;
    public String setting05;
    public String setting06;
    public String setting07;
    public String setting08;
    public String setting09;
    public String setting10;
    public String setting11;
    public String setting12;
    public String setting13;
    public String setting14;
    public String setting15;
    public String setting16;
    public String setting17;
    public String setting18;
    public String setting19;
    public String setting20;
    public String setting21;
    public String setting22;
    public String setting23;
    public String setting24;
    public String setting25;
    public String setting26;
    public String setting27;
    /**
     * Written by setIntSetting and never read through a getter here, so readers take the field
     * directly; it starts at 0.
     */
    public int intSetting;
    public String setting28;
    public String setting29;
    public String setting30;
    public String setting31;
    public String setting32;
    public String setting33;
    public String setting34;
    public String setting35;
    public String setting36;
    public String setting37;
    public String setting38;
    public String setting39;
    /**
     * Returned by getLongSetting1 but written by no method of this class, so it reads 0 until some
     * caller assigns the field.
     */
    public long longSetting1;
    public String setting40;
    /**
     * booleanSetting1 to booleanSetting7 start false; only booleanSetting6 has a setter, and
     * ignoreBooleanValue writes none of them.
     */
    public boolean booleanSetting1;
    public String setting41;
    public boolean booleanSetting2;
    public String setting42;
    public String setting43;
    public String setting44;
    public String setting45;
    public String setting46;
    public String setting47;
    public String setting48;
    public String setting49;
    public String setting50;
    public boolean booleanSetting3;
    public String setting51;
    /**
     * Neither this nor longSetting3 has an accessor; both stay 0 until assigned directly.
     */
    public long longSetting2;
    public String setting52;
    public String setting53;
    public String setting54;
    public String setting55;
    public String setting56;
    public String setting57;
    public String setting58;
    public String setting59;
    public String setting60;
    public String setting61;
    public String setting62;
    public long longSetting3;
    public String setting63;
    public boolean booleanSetting4;
    public String setting64;
    public boolean booleanSetting5;
    public boolean booleanSetting6;
    public String setting65;
    public String setting66;
    public String setting67;
    public boolean booleanSetting7;
    /**
     * Lower-case alias of INSTANCE: the same object, for callers that read CloudDatabase.instance.
     */
    public static final CloudDatabase instance = INSTANCE;
    /**
     * Named settings read and written by the screens. Each holds one value under one name; they stay
     * null, 0 or false until SplashActivity assigns the defaults or the fetched config.
     */
    public String adBanner;
    public String adFlag;
    public String adInterstitial;
    public String adNative;
    public String adReward;
    public String adsEnabled;
    public String adUnitId;
    public boolean aiFeaturesEnabled;
    public long apiProcessingTime;
    public boolean appCheckEnable;
    /**
     * setShowOurAppIcons stores its value here as well as in showOurAppIcons, so after that call
     * the two fields hold the same string.
     */
    public String appsVisible;
    public String bannerAdUnitId;
    public String bannerInsideFeatures;
    public String bannerVisible;
    public String baseImageUrl;
    public String baseUrl;
    /**
     * Filled by setPromoImgBlend together with promoImgBlend; singleFrameUrl and doubleFrameUrl
     * follow the same pattern through setPromoImgSingle and setPromoImgDouble.
     */
    public String blendFrameUrl;
    /**
     * Set by setTrendingSingleCount along with trendingSingleCount, so catCount and
     * trendingSingleCount read the same after that call.
     */
    public String catCount;
    public String currentCategory;
    public String dataUrl;
    public String delayMillis;
    public long delaySeconds;
    public String directImageUrl;
    public String doubleFaceSwapCategoriesJson;
    public String doubleFrameUrl;
    public String downloadDelay;
    public boolean dualAiEnabled;
    public String dualAiFrameUrl;
    public String effectsKey;
    public String enableAppUpdate;
    public String enableBannerAds;
    public String enableBannerHome;
    public boolean enableDataCollection;
    public boolean enableDoubleFaceSwap;
    public String enableEditAds;
    public boolean enableFaceSwap;
    public boolean enableFaceSwapWithEnhancer;
    public String enableGifEditAds;
    public boolean enableIAPDialogAfterSplash;
    public String enableInHouseAds;
    public String enableInHouseAdsGif;
    public String enableInHouseAdsTenor;
    public String enableInterstitialAds;
    public String enableNativeAdOnAdShown;
    public String enableNativeAds;
    public String enableNativeOnFeatures;
    public String enableNewOurApps;
    public String enableRateUs;
    public boolean enableRestartAppAds;
    public String enableSaveCounts;
    public String enableScreenInterstitials;
    public String enableTemplateInDownload;
    public String enableToonifyFeature;
    public String enableTopOfDownload;
    public boolean enableTutorial;
    public String enhanceUrlNew;
    public String exitNativeAd;
    public String faceSwapApiId;
    public boolean faceSwapEnabled;
    public String faceSwapFlag;
    public String faceSwapFrameUrl;
    public String faceSwapTokenUrl;
    public String faceSwapUrl;
    public String featureValue;
    public String frameCoordinates;
    public String freeLimit;
    public String fullImageUrl;
    public String indappIcon1;
    public String indappIcon2;
    public String indappIcon3;
    public String indappIcon4;
    public String indappLink1;
    public String indappLink2;
    public String indappLink3;
    public String indappLink4;
    public String indFourImage;
    public String indFourLink;
    public String indOneImage;
    public String indOneLink;
    public String indThreeImage;
    public String indThreeLink;
    public String indTwoImage;
    public String indTwoLink;
    public String interstitialAfterDownload;
    public String interstitialAfterSave;
    public String interstitialAllFloorId;
    public String interstitialEnabled;
    public String interstitialHighFloorId;
    public String jpgBaseUrl;
    public String launchAdEnabled;
    public String launchAdFlag;
    /**
     * setDownloadDialogDelay writes this and downloadDialogDelay with the same string; nothing in
     * this class turns it into a number.
     */
    public String loadingDelay;
    /**
     * Read by both getFrameBaseUrl and getFramePathPrefix, so one assignment changes what both
     * return; no setter here writes it.
     */
    public String mainFramePath;
    public String nativeAdAlternate;
    public String nativeAdEnabled;
    public String nativeAdFallback;
    public String nativeAdFlag;
    public String nativeAdId;
    public String nativeAdInDownload;
    public String nativeAdOnDownloadDialog;
    public boolean nativeAdShownLast;
    public String nativeAdUnitId;
    public String nativeOnFeatures;
    public String newSingleFaceSwapCategoriesJson;
    public String nonindappIcon1;
    public String nonindappIcon2;
    public String nonindappIcon3;
    public String nonindappIcon4;
    public String nonindappLink1;
    public String nonindappLink2;
    public String nonindappLink3;
    public String nonindappLink4;
    public String nonIndFourImage;
    public String nonIndFourLink;
    public String nonIndOneImage;
    public String nonIndOneLink;
    public String nonIndThreeImage;
    public String nonIndThreeLink;
    public String nonIndTwoImage;
    public String nonIndTwoLink;
    public boolean offerEnabled;
    public String offerTitle;
    public String offerUrl;
    public String outputImageBaseUrl;
    public String pageCountEnabled;
    public String pageCountLimit;
    public String pngBaseUrl;
    public String preHomeNativeAdFlag;
    public String processingNativeAdEnabled;
    public String promoCategory1;
    public String promoCategory2;
    public String promoCategory3;
    public String promoLink1;
    public String promoLink2;
    public String promoLink3;
    public String promoUrl1;
    public String promoUrl2;
    public String promoUrl3;
    public String ratingAtHome;
    public String ratingEnabled;
    public long ratingLimit;
    public boolean requireAppCheck;
    public String resultBaseUrl;
    public String rewardAtDownload;
    public String rewardAtEnhancer;
    public String rewardCount;
    public String rewardedAllFloorId;
    public String rewardedHighFloorId;
    /**
     * setRewardAtDownload mirrors its value here and in rewardAtDownload; a later direct write to
     * either one makes them differ.
     */
    public String rewardMode;
    public String rewardToRemoveWaterMark;
    public long saveCount;
    public long shareCount;
    public String showBanner;
    public String showBannerAd;
    public String showBannerAdOnMainScreen;
    public String showInterstitialOnLaunch;
    public String showNativeAd;
    public String showNativeAdOnMainScreen;
    public boolean showNoAdsScreen;
    public String showRating;
    public long showRatingDialogCount;
    public boolean showTutorial;
    public String singleFrameUrl;
    /**
     * Has no accessor; getSplashDelaySeconds reads splashDelaySeconds instead, so the two values
     * are independent.
     */
    public long splashDelay;
    public long splashDelaySeconds;
    public String tenorSearch;
    public boolean tenorSearchEnabled;
    /**
     * Backs both getThumbBaseUrl and getThumbPathPrefix; no setter writes it.
     */
    public String thumbFramePath;
    /**
     * One of the few int settings; setUpgradeAppVersion stores it as given, with no range check.
     */
    public int upgradeAppVersion;
    public boolean workManagerEnabled;
    // Settings stored by the setters that SplashActivity.assignValuesRemote calls.
    public String adRotationPolicy;
    /**
     * The flag forms of ad rotation, set by their own setters apart from the string policies, so a
     * policy and its flag change only by separate calls.
     */
    public boolean adRotationEnabled;
    public String adRotationPolicyNative;
    public boolean adRotationNativeEnabled;
    public String interstitialOnlyFb;
    public String interstitialOnlyGoogle;
    public String nativeOnlyFb;
    public String nativeOnlyGoogle;
    public String contactEmail;
    public String packageName;
    public String ratingDelay;
    public String ratingFrequency;
    public String showInterstitialAd;
    public String showOurAppIcons;
    public String showOurAppInterstitials;
    public String showOurAppSlides;
    public String upgradeAppMessage;
    public String showInterstitialOnLaunchFbAd;
    public String frameUrl;
    /**
     * frameCount and newFrameCount stay strings; their setters store them without parsing, so a
     * non-numeric value is kept as is.
     */
    public String frameCount;
    public String newFrameCount;
    public String serverCoordinates;
    public String appOpenAdFrequency;
    public String enableWatermarkReward;
    public String downloadDialogDelay;
    public String promoImgSingle;
    public String promoUrlSingle;
    public String promoImgDouble;
    public String promoUrlDouble;
    public String promoImgBlend;
    public String promoUrlBlend;
    public String occasionFeature;
    public String occasionBanner;
    public String occasionName;
    public String occasionPath;
    public String occasionCount;
    public String ourPromotion;
    public String trendingSingleCount;
    public String downloadFrameFromEditScreen;
    public String downloadFrameFromEditScreenValue;
    public String enableAppOpenAd;
    public String occasionHeader;
    /**
     * Nine interstitial app slots, each a link and an icon with separate setters and no getter, so
     * one half of a slot can be filled while the other is still null.
     */
    public String interstitialApp1Link;
    public String interstitialApp1Icon;
    public String interstitialApp2Link;
    public String interstitialApp2Icon;
    public String interstitialApp3Link;
    public String interstitialApp3Icon;
    public String interstitialApp4Link;
    public String interstitialApp4Icon;
    public String interstitialApp5Link;
    public String interstitialApp5Icon;
    public String interstitialApp6Link;
    public String interstitialApp6Icon;
    public String interstitialApp7Link;
    public String interstitialApp7Icon;
    public String interstitialApp8Link;
    public String interstitialApp8Icon;
    public String interstitialApp9Link;
    public String interstitialApp9Icon;
    /**
     * Nine app slots stored as link/icon pairs, each half written by its own setter.
     */
    public String ourApp1Link;
    public String ourApp1Icon;
    public String ourApp2Link;
    public String ourApp2Icon;
    public String ourApp3Link;
    public String ourApp3Icon;
    public String ourApp4Link;
    public String ourApp4Icon;
    public String ourApp5Link;
    public String ourApp5Icon;
    public String ourApp6Link;
    public String ourApp6Icon;
    public String ourApp7Link;
    public String ourApp7Icon;
    public String ourApp8Link;
    public String ourApp8Icon;
    public String ourApp9Link;
    public String ourApp9Icon;
    /**
     * A second set of nine link/icon slots, kept apart from ourApp1–9; writing one set leaves the
     * other unchanged.
     */
    public String ourAppAlt1Link;
    public String ourAppAlt1Icon;
    public String ourAppAlt2Link;
    public String ourAppAlt2Icon;
    public String ourAppAlt3Link;
    public String ourAppAlt3Icon;
    public String ourAppAlt4Link;
    public String ourAppAlt4Icon;
    public String ourAppAlt5Link;
    public String ourAppAlt5Icon;
    public String ourAppAlt6Link;
    public String ourAppAlt6Icon;
    public String ourAppAlt7Link;
    public String ourAppAlt7Icon;
    public String ourAppAlt8Link;
    public String ourAppAlt8Icon;
    public String ourAppAlt9Link;
    public String ourAppAlt9Icon;

    /**
     * Returns the same object as INSTANCE and instance, never a new one.
     */
    public static CloudDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Drops its argument, and no field changes, so a value passed here cannot be read back. The
     * other ignoreValue methods, up to ignoreValue78, have the same empty body.
     */
    public void ignoreValue01(String value) {
    }

    public void ignoreValue02(String value) {
    }

    public void ignoreValue03(String value) {
    }

    public void ignoreValue04(String value) {
    }

    public void ignoreValue05(String value) {
    }

    public void ignoreValue06(String value) {
    }

    /**
     * CommonMethods.resetFlags later overwrites this field with the string "false" directly,
     * without going through this setter.
     */
    public void setSetting37(String value) {
        this.setting37 = value;
    }

    public void ignoreValue07(String value) {
    }

    /**
     * Also reset to "false" by resetFlags, like setting31, 33, 35 and 37.
     */
    public void setSetting39(String value) {
        this.setting39 = value;
    }

    public void ignoreValue08(String value) {
    }

    public void ignoreValue09(String value) {
    }

    public void ignoreValue10(String value) {
    }

    /**
     * No getter reads setting09 back; callers that need it read the field.
     */
    public void setSetting09(String value) {
        this.setting09 = value;
    }

    public void ignoreValue11(String value) {
    }

    public void ignoreValue12(String value) {
    }

    public void ignoreValue13(String value) {
    }

    public void setSetting08(String value) {
        this.setting08 = value;
    }

    public void ignoreValue14(String value) {
    }

    public void ignoreValue15(String value) {
    }

    public void ignoreValue16(String value) {
    }

    /**
     * Paired with getSetting10, which returns exactly what was last stored here, or null before
     * any call.
     */
    public void setSetting10(String value) {
        this.setting10 = value;
    }

    public void ignoreValue17(String value) {
    }

    /**
     * Same pairing for setting11, read back through getSetting11.
     */
    public void setSetting11(String value) {
        this.setting11 = value;
    }

    public void ignoreValue18(String value) {
    }

    public void ignoreValue19(String value) {
    }

    public void ignoreValue20(String value) {
    }

    public void ignoreValue21(String value) {
    }

    public void ignoreValue22(String value) {
    }

    public void ignoreValue23(String value) {
    }

    /**
     * resetFlags writes "false" here too, so a value set through this setter lasts only until the
     * next reset.
     */
    public void setSetting12(String value) {
        this.setting12 = value;
    }

    public void ignoreValue24(String value) {
    }

    public void setSetting29(String value) {
        this.setting29 = value;
    }

    public void ignoreValue25(String value) {
    }

    public void setSetting06(String value) {
        this.setting06 = value;
    }

    public void ignoreValue26(String value) {
    }

    public void setSetting04(String value) {
        this.setting04 = value;
    }

    public void ignoreValue27(String value) {
    }

    public void setSetting01(String value) {
        this.setting01 = value;
    }

    public void ignoreValue28(String value) {
    }

    public void setSetting07(String value) {
        this.setting07 = value;
    }

    public void ignoreValue29(String value) {
    }

    public void setSetting05(String value) {
        this.setting05 = value;
    }

    public void ignoreValue30(String value) {
    }

    public void setSetting03(String value) {
        this.setting03 = value;
    }

    public void ignoreValue31(String value) {
    }

    public void ignoreValue32(String value) {
    }

    public void ignoreValue33(String value) {
    }

    public void ignoreValue34(String value) {
    }

    public void ignoreValue35(String value) {
    }

    public void ignoreValue36(String value) {
    }

    public void ignoreValue37(String value) {
    }

    /**
     * No getter and no reset touches setting67, so its value stays until this setter or a direct
     * write replaces it.
     */
    public void setSetting67(String value) {
        this.setting67 = value;
    }

    /**
     * No setter exists for setting53; it is null until CommonMethods.resetFlags writes "false",
     * which is then what this returns.
     */
    public String getSetting53() {
        return this.setting53;
    }

    public void ignoreValue38(String value) {
    }

    public void ignoreValue39(String value) {
    }

    public void ignoreValue40(String value) {
    }

    public void setSetting31(String value) {
        this.setting31 = value;
    }

    /**
     * Nothing in this class writes setting13, so this returns null unless a caller assigned the
     * field directly.
     */
    public String getSetting13() {
        return this.setting13;
    }

    public void ignoreValue41(String value) {
    }

    public void ignoreValue42(String value) {
    }

    public String getSetting10() {
        return this.setting10;
    }

    public void ignoreValue43(String value) {
    }

    public void ignoreValue44(String value) {
    }

    public String getSetting11() {
        return this.setting11;
    }

    public void ignoreValue45(String value) {
    }

    public void setSetting33(String value) {
        this.setting33 = value;
    }

    /**
     * setting24 has no setter; resetFlags sets it to "false", and otherwise it stays null.
     */
    public String getSetting24() {
        return this.setting24;
    }

    public void ignoreValue46(String value) {
    }

    public void ignoreValue47(String value) {
    }

    public long getLongSetting1() {
        return this.longSetting1;
    }

    public void ignoreValue48(String value) {
    }

    public void setSetting15(String value) {
        this.setting15 = value;
    }

    /**
     * Like getSetting13, backed by a field that no method here writes.
     */
    public String getSetting14() {
        return this.setting14;
    }

    public void ignoreValue49(String value) {
    }

    public void ignoreValue50(String value) {
    }

    public void ignoreValue51(String value) {
    }

    public void ignoreValue52(String value) {
    }

    /**
     * Stores the int as given; no bounds are applied.
     */
    public void setIntSetting(int value) {
        this.intSetting = value;
    }

    public void setSetting35(String value) {
        this.setting35 = value;
    }

    public void ignoreValue53(String value) {
    }

    public void ignoreValue54(String value) {
    }

    public void ignoreValue55(String value) {
    }

    public void ignoreValue56(String value) {
    }

    public void ignoreValue57(String value) {
    }

    public void setSetting02(String value) {
        this.setting02 = value;
    }

    public void ignoreValue58(String value) {
    }

    public void setSetting17(String value) {
        this.setting17 = value;
    }

    public void ignoreValue59(String value) {
    }

    public void setSetting18(String value) {
        this.setting18 = value;
    }

    public void ignoreValue60(String value) {
    }

    public void setSetting16(String value) {
        this.setting16 = value;
    }

    public void ignoreValue61(String value) {
    }

    public void ignoreValue62(String value) {
    }

    public void ignoreValue63(String value) {
    }

    /**
     * Boolean counterpart of the ignoreValue methods: the flag passed in is discarded.
     */
    public void ignoreBooleanValue(boolean value) {
    }

    public void ignoreValue64(String value) {
    }

    /**
     * The only setter among the numbered boolean settings; the other six change only by direct
     * writes.
     */
    public void setBooleanSetting6(boolean value) {
        this.booleanSetting6 = value;
    }

    public void ignoreValue65(String value) {
    }

    public void ignoreValue66(String value) {
    }

    public void ignoreValue67(String value) {
    }

    /**
     * Stores setting65; no getter in this class reads it back.
     */
    public void setSetting65(String value) {
        this.setting65 = value;
    }

    public void ignoreValue68(String value) {
    }

    public void ignoreValue69(String value) {
    }

    public void ignoreValue70(String value) {
    }

    public void ignoreValue71(String value) {
    }

    public void ignoreValue72(String value) {
    }

    public void ignoreValue73(String value) {
    }

    public void ignoreValue74(String value) {
    }

    public void ignoreValue75(String value) {
    }

    public void ignoreValue76(String value) {
    }

    public void ignoreValue77(String value) {
    }

    /**
     * Last of the discarding methods; null and any string have the same lack of effect.
     */
    public void ignoreValue78(String value) {
    }

    /**
     * Frame and thumbnail URL prefixes: the remote mainFramePath / thumbFramePath, under the names
     * the frame screens use.
     */
    public String getFrameBaseUrl() {
        return this.mainFramePath;
    }

    /**
     * Returns the same mainFramePath string as getFrameBaseUrl; both give null until that field is
     * assigned.
     */
    public String getFramePathPrefix() {
        return this.mainFramePath;
    }

    public String getThumbBaseUrl() {
        return this.thumbFramePath;
    }

    /**
     * Same field as getThumbBaseUrl, so the two always agree.
     */
    public String getThumbPathPrefix() {
        return this.thumbFramePath;
    }

    /**
     * Returns what setOccasionName last stored, or null before then; getOccasionPath pairs with
     * setOccasionPath the same way.
     */
    public String getOccasionName() {
        return this.occasionName;
    }

    public String getOccasionPath() {
        return this.occasionPath;
    }

    /**
     * The value setShowInterstitialAd stores.
     */
    public String getShowInterstitial() {
        return this.showInterstitialAd;
    }

    /**
     * The value setShowNativeAd (or a direct write of showNativeAd) stores.
     */
    public String getShowNative() {
        return this.showNativeAd;
    }

    /**
     * Reads splashDelaySeconds, not splashDelay; no setter here writes it, so it returns 0 until
     * the field is assigned.
     */
    public long getSplashDelaySeconds() {
        return this.splashDelaySeconds;
    }

    /**
     * Stores the int as given, with no comparison against any installed version.
     */
    public void setUpgradeAppVersion(int value) {
        this.upgradeAppVersion = value;
    }

    public void setAdRotationPolicy(String value) {
        this.adRotationPolicy = value;
    }

    /**
     * The flag is stored apart from the string that setAdRotationPolicy writes, so each needs its
     * own call.
     */
    public void setAdRotationEnabled(boolean value) {
        this.adRotationEnabled = value;
    }

    public void setAdRotationPolicyNative(String value) {
        this.adRotationPolicyNative = value;
    }

    public void setAdRotationNativeEnabled(boolean value) {
        this.adRotationNativeEnabled = value;
    }

    public void setInterstitialOnlyFb(String value) {
        this.interstitialOnlyFb = value;
    }

    public void setInterstitialOnlyGoogle(String value) {
        this.interstitialOnlyGoogle = value;
    }

    public void setNativeOnlyFb(String value) {
        this.nativeOnlyFb = value;
    }

    public void setNativeOnlyGoogle(String value) {
        this.nativeOnlyGoogle = value;
    }

    public void setContactEmail(String value) {
        this.contactEmail = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setRatingDelay(String value) {
        this.ratingDelay = value;
    }

    public void setRatingFrequency(String value) {
        this.ratingFrequency = value;
    }

    /**
     * The value comes back through getShowInterstitial; showInterstitialOnLaunch and
     * interstitialEnabled are separate fields this does not touch.
     */
    public void setShowInterstitialAd(String value) {
        this.showInterstitialAd = value;
    }

    /**
     * Its value is what getShowNative returns; showNativeAdOnMainScreen is set separately.
     */
    public void setShowNativeAd(String value) {
        this.showNativeAd = value;
    }

    public void setShowNativeAdOnMainScreen(String value) {
        this.showNativeAdOnMainScreen = value;
    }

    /**
     * The chained assignment stores the value in showOurAppIcons and then in appsVisible:
     * setShowOurAppIcons("true") leaves both fields holding "true".
     */
    public void setShowOurAppIcons(String value) {
        this.appsVisible = this.showOurAppIcons = value;
    }

    public void setShowOurAppInterstitials(String value) {
        this.showOurAppInterstitials = value;
    }

    public void setShowOurAppSlides(String value) {
        this.showOurAppSlides = value;
    }

    public void setUpgradeAppMessage(String value) {
        this.upgradeAppMessage = value;
    }

    /**
     * Writes showBannerAd only; showBanner and showBannerAdOnMainScreen keep their own values.
     */
    public void setShowBannerAd(String value) {
        this.showBannerAd = value;
    }

    public void setShowInterstitialOnLaunch(String value) {
        this.showInterstitialOnLaunch = value;
    }

    public void setShowInterstitialOnLaunchFbAd(String value) {
        this.showInterstitialOnLaunchFbAd = value;
    }

    /**
     * Stores the URL text as given, with no format check and no trailing-slash handling.
     */
    public void setFrameUrl(String value) {
        this.frameUrl = value;
    }

    public void setFrameCount(String value) {
        this.frameCount = value;
    }

    public void setNewFrameCount(String value) {
        this.newFrameCount = value;
    }

    public void setServerCoordinates(String value) {
        this.serverCoordinates = value;
    }

    public void setAppOpenAdFrequency(String value) {
        this.appOpenAdFrequency = value;
    }

    public void setEnableWatermarkReward(String value) {
        this.enableWatermarkReward = value;
    }

    public void setInterstitialAfterDownload(String value) {
        this.interstitialAfterDownload = value;
    }

    public void setInterstitialAfterSave(String value) {
        this.interstitialAfterSave = value;
    }

    /**
     * Mirrors the value into loadingDelay: setDownloadDialogDelay("3") makes both
     * downloadDialogDelay and loadingDelay "3".
     */
    public void setDownloadDialogDelay(String value) {
        this.loadingDelay = this.downloadDialogDelay = value;
    }

    /**
     * Writes the image into singleFrameUrl as well as promoImgSingle; setPromoUrlSingle stores the
     * matching link separately.
     */
    public void setPromoImgSingle(String value) {
        this.singleFrameUrl = this.promoImgSingle = value;
    }

    public void setPromoUrlSingle(String value) {
        this.promoUrlSingle = value;
    }

    /**
     * Like setPromoImgSingle, but the second copy goes to doubleFrameUrl.
     */
    public void setPromoImgDouble(String value) {
        this.doubleFrameUrl = this.promoImgDouble = value;
    }

    public void setPromoUrlDouble(String value) {
        this.promoUrlDouble = value;
    }

    /**
     * The second copy goes to blendFrameUrl.
     */
    public void setPromoImgBlend(String value) {
        this.blendFrameUrl = this.promoImgBlend = value;
    }

    public void setPromoUrlBlend(String value) {
        this.promoUrlBlend = value;
    }

    public void setOccasionFeature(String value) {
        this.occasionFeature = value;
    }

    public void setOccasionBanner(String value) {
        this.occasionBanner = value;
    }

    public void setOccasionName(String value) {
        this.occasionName = value;
    }

    public void setOccasionPath(String value) {
        this.occasionPath = value;
    }

    public void setOccasionCount(String value) {
        this.occasionCount = value;
    }

    public void setOurPromotion(String value) {
        this.ourPromotion = value;
    }

    /**
     * Chained assignment: setTrendingSingleCount("12") leaves trendingSingleCount and catCount
     * both "12"; a later direct write to catCount breaks the pairing until this runs again.
     */
    public void setTrendingSingleCount(String value) {
        this.catCount = this.trendingSingleCount = value;
    }

    public void setDownloadFrameFromEditScreen(String value) {
        this.downloadFrameFromEditScreen = value;
    }

    public void setDownloadFrameFromEditScreenValue(String value) {
        this.downloadFrameFromEditScreenValue = value;
    }

    /**
     * rewardMode receives the same value as rewardAtDownload.
     */
    public void setRewardAtDownload(String value) {
        this.rewardMode = this.rewardAtDownload = value;
    }

    public void setNativeOnFeatures(String value) {
        this.nativeOnFeatures = value;
    }

    public void setEnableAppOpenAd(String value) {
        this.enableAppOpenAd = value;
    }

    public void setOccasionHeader(String value) {
        this.occasionHeader = value;
    }

    /**
     * Each interstitial slot has separate link and icon setters; calling one leaves the other as
     * it was.
     */
    public void setInterstitialApp1Link(String value) {
        this.interstitialApp1Link = value;
    }

    public void setInterstitialApp1Icon(String value) {
        this.interstitialApp1Icon = value;
    }

    public void setInterstitialApp2Link(String value) {
        this.interstitialApp2Link = value;
    }

    public void setInterstitialApp2Icon(String value) {
        this.interstitialApp2Icon = value;
    }

    public void setInterstitialApp3Link(String value) {
        this.interstitialApp3Link = value;
    }

    public void setInterstitialApp3Icon(String value) {
        this.interstitialApp3Icon = value;
    }

    public void setInterstitialApp4Link(String value) {
        this.interstitialApp4Link = value;
    }

    public void setInterstitialApp4Icon(String value) {
        this.interstitialApp4Icon = value;
    }

    public void setInterstitialApp5Link(String value) {
        this.interstitialApp5Link = value;
    }

    public void setInterstitialApp5Icon(String value) {
        this.interstitialApp5Icon = value;
    }

    public void setInterstitialApp6Link(String value) {
        this.interstitialApp6Link = value;
    }

    public void setInterstitialApp6Icon(String value) {
        this.interstitialApp6Icon = value;
    }

    public void setInterstitialApp7Link(String value) {
        this.interstitialApp7Link = value;
    }

    public void setInterstitialApp7Icon(String value) {
        this.interstitialApp7Icon = value;
    }

    public void setInterstitialApp8Link(String value) {
        this.interstitialApp8Link = value;
    }

    public void setInterstitialApp8Icon(String value) {
        this.interstitialApp8Icon = value;
    }

    public void setInterstitialApp9Link(String value) {
        this.interstitialApp9Link = value;
    }

    public void setInterstitialApp9Icon(String value) {
        this.interstitialApp9Icon = value;
    }

    /**
     * Fills the first ourApp slot; the ourAppAlt setters below write a separate set of fields.
     */
    public void setOurApp1Link(String value) {
        this.ourApp1Link = value;
    }

    public void setOurApp1Icon(String value) {
        this.ourApp1Icon = value;
    }

    public void setOurApp2Link(String value) {
        this.ourApp2Link = value;
    }

    public void setOurApp2Icon(String value) {
        this.ourApp2Icon = value;
    }

    public void setOurApp3Link(String value) {
        this.ourApp3Link = value;
    }

    public void setOurApp3Icon(String value) {
        this.ourApp3Icon = value;
    }

    public void setOurApp4Link(String value) {
        this.ourApp4Link = value;
    }

    public void setOurApp4Icon(String value) {
        this.ourApp4Icon = value;
    }

    public void setOurApp5Link(String value) {
        this.ourApp5Link = value;
    }

    public void setOurApp5Icon(String value) {
        this.ourApp5Icon = value;
    }

    public void setOurApp6Link(String value) {
        this.ourApp6Link = value;
    }

    public void setOurApp6Icon(String value) {
        this.ourApp6Icon = value;
    }

    public void setOurApp7Link(String value) {
        this.ourApp7Link = value;
    }

    public void setOurApp7Icon(String value) {
        this.ourApp7Icon = value;
    }

    public void setOurApp8Link(String value) {
        this.ourApp8Link = value;
    }

    public void setOurApp8Icon(String value) {
        this.ourApp8Icon = value;
    }

    public void setOurApp9Link(String value) {
        this.ourApp9Link = value;
    }

    public void setOurApp9Icon(String value) {
        this.ourApp9Icon = value;
    }

    /**
     * Alternate slot 1, independent of setOurApp1Link.
     */
    public void setOurAppAlt1Link(String value) {
        this.ourAppAlt1Link = value;
    }

    public void setOurAppAlt1Icon(String value) {
        this.ourAppAlt1Icon = value;
    }

    public void setOurAppAlt2Link(String value) {
        this.ourAppAlt2Link = value;
    }

    public void setOurAppAlt2Icon(String value) {
        this.ourAppAlt2Icon = value;
    }

    public void setOurAppAlt3Link(String value) {
        this.ourAppAlt3Link = value;
    }

    public void setOurAppAlt3Icon(String value) {
        this.ourAppAlt3Icon = value;
    }

    public void setOurAppAlt4Link(String value) {
        this.ourAppAlt4Link = value;
    }

    public void setOurAppAlt4Icon(String value) {
        this.ourAppAlt4Icon = value;
    }

    public void setOurAppAlt5Link(String value) {
        this.ourAppAlt5Link = value;
    }

    public void setOurAppAlt5Icon(String value) {
        this.ourAppAlt5Icon = value;
    }

    public void setOurAppAlt6Link(String value) {
        this.ourAppAlt6Link = value;
    }

    public void setOurAppAlt6Icon(String value) {
        this.ourAppAlt6Icon = value;
    }

    public void setOurAppAlt7Link(String value) {
        this.ourAppAlt7Link = value;
    }

    public void setOurAppAlt7Icon(String value) {
        this.ourAppAlt7Icon = value;
    }

    public void setOurAppAlt8Link(String value) {
        this.ourAppAlt8Link = value;
    }

    public void setOurAppAlt8Icon(String value) {
        this.ourAppAlt8Icon = value;
    }

    public void setOurAppAlt9Link(String value) {
        this.ourAppAlt9Link = value;
    }

    /**
     * Last setter; like the others it accepts null and stores it.
     */
    public void setOurAppAlt9Icon(String value) {
        this.ourAppAlt9Icon = value;
    }
}
