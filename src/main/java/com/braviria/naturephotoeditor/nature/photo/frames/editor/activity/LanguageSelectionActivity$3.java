/*
 * Click handler for the English row. It sets chooseLan to "en", highlights only the English row
 * and checks only the English control. Like the other handlers, it resets all twenty rows and
 * controls each time instead of tracking the previous choice, so its result does not depend on
 * earlier clicks. The listener keeps just the activity reference and ignores the view passed to
 * onClick.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$3 implements View.OnClickListener {
    /**
     * The activity whose shared fields hold the current language code and the row views. It is
     * fixed at construction.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Stores the activity for later clicks. Nothing is read from it until onClick runs.
     */
    public LanguageSelectionActivity$3(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Effect on the activity: chooseLan becomes "en", one row keeps the alternate background and
     * nineteen get the plain one, one control is checked and nineteen are not.
     */
    @Override
    public void onClick(View v) {
        // Highlight the chosen language (drawable 2131231239) and reset all others (drawable 2131231238)
        this.activity.chooseLan = "en";
        // English is the first row in the list, so its highlight and check come before every reset
        // in this handler.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231239));
        // Checked straight after its row is highlighted. No later line in this method unchecks
        // english.
        this.activity.english.setChecked(true);
        // From french through oria, every other row is given the unselected drawable, wiping any
        // highlight left by an earlier choice.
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
        this.activity.maratiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.tamilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gujaratiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.kannadaLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.malayalamLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.oriaLinear.setBackground(this.activity.getDrawable(2131231238));
        // Clears the remaining nineteen controls, with english skipped. A new row added to the
        // activity must be reset here too, or two controls could show as checked.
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
        this.activity.marati.setChecked(false);
        this.activity.tamil.setChecked(false);
        this.activity.gujarati.setChecked(false);
        this.activity.kannada.setChecked(false);
        this.activity.malayalam.setChecked(false);
        this.activity.oria.setChecked(false);
    }
}
