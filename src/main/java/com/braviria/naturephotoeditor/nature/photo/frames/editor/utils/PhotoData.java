package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the file the camera writes to across the camera round trip. The path is saved before the
 * camera starts and read back when its result arrives, even if the screen was recreated meanwhile.
 */
public class PhotoData {
    public SharedPreferences preferences;

    public PhotoData(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("PhotoData", Context.MODE_PRIVATE);
    }

    public void saveUriPath(String path) {
        preferences.edit().putString("uriPath", path).apply();
    }

    /**
     * Null until a path was saved.
     */
    public String getUriPath() {
        return preferences.getString("uriPath", null);
    }
}
