/*
 * Click handler for one row of the language list. It marks its own row as picked and every other
 * listed row as not picked, then stores the code "mr" in the activity's chooseLan field. Nothing
 * is applied here: the value waits in chooseLan until the confirm listener in
 * LanguageSelectionActivity$2 passes it to setLocale, so a later tap on another row simply
 * replaces it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$17 implements View.OnClickListener {
    /**
     * Activity whose view fields and chooseLan this listener writes. Every tap acts on this one
     * instance.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Keeps the activity that registers this listener, so the click can reach that activity's
     * fields.
     */
    public LanguageSelectionActivity$17(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Runs on the UI thread for each tap and ignores the tapped view, because the row it affects
     * is fixed by this class.
     */
    @Override
    public void onClick(View view) {
        // highlight the chosen language, reset all others
        this.activity.maratiLinear.setBackground(this.activity.getDrawable(2131231239));
        this.activity.marati.setChecked(true);
        // The last tap wins. This overwrites whatever an earlier row listener stored, and
        // LanguageSelectionActivity$2 reads it when the user confirms.
        this.activity.chooseLan = "mr";
        // The picked row is left out of this reset list, so the drawable set above stays on it.
        // Adding it here would leave no row highlighted.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.urduLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.bengaliLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.arabicLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.nepaliLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.malayLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.italiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.tamilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gujaratiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.kannadaLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.malayalamLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.oriaLinear.setBackground(this.activity.getDrawable(2131231238));
        // The checked views do not clear each other. Single selection holds only because each
        // listener unchecks the nineteen other rows by hand, so a new language row must be added
        // to every listener.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
        this.activity.german.setChecked(false);
        this.activity.gaeilge.setChecked(false);
        this.activity.brasil.setChecked(false);
        this.activity.hindi.setChecked(false);
        this.activity.telugu.setChecked(false);
        this.activity.urdu.setChecked(false);
        this.activity.bengali.setChecked(false);
        this.activity.arabic.setChecked(false);
        this.activity.nepali.setChecked(false);
        this.activity.malay.setChecked(false);
        this.activity.itali.setChecked(false);
        this.activity.tamil.setChecked(false);
        this.activity.gujarati.setChecked(false);
        this.activity.kannada.setChecked(false);
        this.activity.malayalam.setChecked(false);
        this.activity.oria.setChecked(false);
    }
}
