/*
 * Mutable static ad settings: an on/off flag, a network selector string and two unit IDs.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

public class Constants {
    public static boolean ADS_STATUS = false;
    public static String ADS_TYPE = "admob";

    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";
    public static String ADS_FACEBOOK_BANNER_ID = "";
}
