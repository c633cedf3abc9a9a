/*
 * Click handler for the Hindi row. It stores "hi" in the activity's chooseLan field and makes the
 * Hindi row the only highlighted row and the Hindi control the only checked one. All of its work
 * happens on fields of LanguageSelectionActivity; the listener keeps only a reference to that
 * activity. The code is recorded before any view changes, so chooseLan is already "hi" while the
 * UI updates.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$29 implements View.OnClickListener {
    /**
     * Final reference to the activity whose views this handler rewrites on every click.
     */
    public final LanguageSelectionActivity activity;

    /**
     * The activity must already have its twenty row layouts and check controls assigned, because
     * onClick touches each of them.
     */
    public LanguageSelectionActivity$29(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Runs the same three-phase update as the sibling handlers (store code, set backgrounds, set
     * checks), differing only in which row and control are singled out.
     */
    @Override
    public void onClick(View v) {
        // Highlight the chosen language (drawable 2131231239) and reset all others (drawable 2131231238)
        this.activity.chooseLan = "hi";
        // The rows before hindi (english to brasil) are reset to the unselected drawable. Clicking
        // Hindi after English, for example, removes the highlight English had.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231238));
        // The alternate drawable goes to hindi alone, pairing the visible highlight with the "hi"
        // stored in chooseLan.
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(2131231239));
        // Set true here and skipped by the clears below, so Hindi stays the single checked
        // control.
        this.activity.hindi.setChecked(true);
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.urduLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.bengaliLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.arabicLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.nepaliLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.malayLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.italiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.maratiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.tamilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gujaratiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.kannadaLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.malayalamLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.oriaLinear.setBackground(this.activity.getDrawable(2131231238));
        // Nineteen clears, with hindi left out. Together with the line above, this keeps exactly
        // one control checked across all twenty.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
        this.activity.german.setChecked(false);
        this.activity.gaeilge.setChecked(false);
        this.activity.brasil.setChecked(false);
        this.activity.telugu.setChecked(false);
        this.activity.urdu.setChecked(false);
        this.activity.bengali.setChecked(false);
        this.activity.arabic.setChecked(false);
        this.activity.nepali.setChecked(false);
        this.activity.malay.setChecked(false);
        this.activity.itali.setChecked(false);
        this.activity.marati.setChecked(false);
        this.activity.tamil.setChecked(false);
        this.activity.gujarati.setChecked(false);
        this.activity.kannada.setChecked(false);
        this.activity.malayalam.setChecked(false);
        this.activity.oria.setChecked(false);
    }
}
