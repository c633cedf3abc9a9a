package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.util.LinkedList;

/**
 * Process-wide shared state reached through INSTANCE. Fields start at null, 0 or false until
 * callers assign them.
 */
public class CommonMethods {
    public static final CommonMethods INSTANCE = new CommonMethods();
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

    public CommonMethods() {
        new LinkedList();
    }

    /**
     * folderName is appended after "/" unchecked. A null name yields a path ending in "null".
     */
    public static String getStoragePath(String folderName) {
        // From API 30 the folder sits under the public DCIM directory. Earlier versions build a
        // path under the external storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + folderName;
        }
        return Environment.getExternalStorageDirectory() + "/root/Android/data/" + folderName;
    }

    public void resetFlags() {
        CloudDatabase cloudDatabase = CloudDatabase.getInstance();
        // Writes the text "false", not null, so readers comparing against "false" see a reset
        // value. Settings not listed here keep their current values.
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
