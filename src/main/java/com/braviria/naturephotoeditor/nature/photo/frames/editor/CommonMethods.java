/*
 * Holds state that screens pass along on one static object, reached as INSTANCE or instance, and
 * offers two helpers. getStoragePath builds a folder path whose base depends on the Android
 * version. resetFlags writes the string "false" into a fixed group of numbered CloudDatabase
 * settings. The fields are public and start null, 0 or false; nothing here fills them.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.util.LinkedList;

public class CommonMethods {
    /**
     * Created at class load before the instance alias, so both names refer to the same object.
     */
    public static final CommonMethods INSTANCE = new CommonMethods();
    /**
     * Numbered shared fields with no accessors; screens read and write them directly.
     */
    public int sharedInt1;
    public boolean sharedFlag1;
    public String sharedText01;
    public String sharedText02;
    public Bitmap sharedBitmap1;
    public String sharedText03;
    public Bitmap sharedBitmap2;
    public String sharedText04;
    public Bitmap sharedBitmap3;
    public String sharedText05;
    public String sharedText06;
    public String sharedText07;
    public boolean sharedFlag2;
    public boolean sharedFlag3;
    public boolean sharedFlag4;
    public boolean sharedFlag5;
    public Uri sharedUri;
    public int sharedInt2;
    public String sharedText08;
    public String sharedText09;
    public String sharedText10;
    public String sharedText11;
    public String sharedText12;
    public String sharedText13;
    public boolean sharedFlag6;
    public String sharedText14;
    /**
     * Lower-case alias of INSTANCE: the same object.
     */
    public static final CommonMethods instance = INSTANCE;
    /**
     * Named shared state the screens pass between each other (faceswap/CropperActivity.kt reaches
     * it through INSTANCE).
     */
    public boolean adsRemoved;
    public String appCheckToken;
    public String backgroundName;
    public String backgroundPath;
    public Bitmap bitmap;
    public boolean canShowAd;
    public String categoriesJson;
    public String currentPath;
    public int dailyLimit;
    public int dailyUsedCount;
    public boolean faceSwapDone;
    public boolean faceSwapPending;
    public boolean faceSwapRequestPending;
    public boolean faceSwapStarted;
    public String faceSwapUrl;
    public String fcmToken;
    public String firstPhotoPath;
    public boolean fullscreenPending;
    public boolean isCropReady;
    public boolean isProcessingScreenOpen;
    public boolean isProcessingStarted;
    public boolean isRequestActive;
    public boolean isResultPending;
    public boolean openResultDirectly;
    public String originalPath;
    public Bitmap outputBitmap;
    public boolean pendingPick;
    public String photoPath1;
    public String photoPath2;
    public boolean purchased;
    public int ratingCount;
    public int ratingCounter;
    public boolean requestQueued;
    public Bitmap resultBitmap;
    public boolean resultFromEnhancer;
    public boolean resultFromFaceSwap;
    public boolean resultPending;
    public String secondPhotoPath;
    public String selectedFeature;
    public String selectedFrameUrl;
    public String selectedImageUrl;
    public Uri selectedUri;
    public boolean sendingRequest;
    public boolean showProcessing;
    public boolean splashActive;
    public boolean subscribed;
    public Bitmap userBitmap;
    public String userImageName;
    public String userSelectedImageName;
    public Bitmap croppedBitmap;
    public String faceOnePath;
    public String faceTwoPath;
    public String faceThreePath;
    public String faceFourPath;
    public String facePath;

    public CommonMethods() {
        new LinkedList();
    }

    /**
     * Appends folderName to a base chosen by API level. On 30 and up the base is the public DCIM
     * folder, so "Frames" gives "<DCIM path>/Frames"; below 30 it gives "<external storage
     * root>/root/Android/data/Frames". Only the string is built; no folder is created or checked.
     */
    public static String getStoragePath(String folderName) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + folderName;
        }
        return Environment.getExternalStorageDirectory() + "/root/Android/data/" + folderName;
    }

    /**
     * Writes the string "false" straight into 21 numbered CloudDatabase fields, bypassing their
     * setters where they exist. Afterwards getSetting53 and getSetting24 return "false". Calling
     * it twice has the same effect as calling it once, and it changes no field of this class.
     */
    public void resetFlags() {
        CloudDatabase cloudDatabase = CloudDatabase.getInstance();
        cloudDatabase.setting31 = "false";
        cloudDatabase.setting33 = "false";
        cloudDatabase.setting35 = "false";
        cloudDatabase.setting37 = "false";
        cloudDatabase.setting39 = "false";
        cloudDatabase.setting12 = "false";
        cloudDatabase.setting16 = "false";
        cloudDatabase.setting19 = "false";
        cloudDatabase.setting20 = "false";
        cloudDatabase.setting21 = "false";
        cloudDatabase.setting22 = "false";
        cloudDatabase.setting23 = "false";
        cloudDatabase.setting24 = "false";
        cloudDatabase.setting25 = "false";
        cloudDatabase.setting26 = "false";
        cloudDatabase.setting27 = "false";
        cloudDatabase.setting30 = "false";
        cloudDatabase.setting34 = "false";
        cloudDatabase.setting45 = "false";
        cloudDatabase.setting38 = "false";
        cloudDatabase.setting53 = "false";
    }
}
