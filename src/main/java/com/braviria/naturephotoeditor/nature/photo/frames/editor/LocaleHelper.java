/*
 * Builds a context whose configuration uses the app's chosen language. onAttach passes the current
 * default language to setLocale, which prefers the "Lang" value saved in the "PHOTOFR"
 * preferences. persistLanguage then stores the result in the default preferences, makes it the
 * default locale and returns a context with that configuration.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * The device language is only a fallback. The language chosen on the language screen
     * (preferences "PHOTOFR", key "Lang") wins.
     */
    public static Context onAttach(Context context) {
        String lang = Locale.getDefault().getLanguage();
        return setLocale(context, lang);
    }

    public static Context setLocale(Context context, String language) {
        return persistLanguage(context,
                context.getSharedPreferences("PHOTOFR", Context.MODE_PRIVATE)
                        .getString("Lang", language));
    }

    public static Context persistLanguage(Context context,
                                          String language) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        // Stored under a separate key in the default preferences, not in "PHOTOFR".
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();

        Locale locale = new Locale(language);
        // This changes the process-wide default, so later onAttach calls fall back to the last
        // persisted language rather than the device's.
        Locale.setDefault(locale);

        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);

        // The caller must use the returned context; the one passed in keeps its old configuration.
        context = context.createConfigurationContext(config);

        return context;
    }
}
