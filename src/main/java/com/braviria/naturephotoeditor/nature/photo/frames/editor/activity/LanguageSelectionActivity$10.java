/*
 * Click handler for the Telugu row: it marks that row and its radio button as chosen, sets the
 * pending code to "te", and resets every other row and button. It repeats inline the work that the
 * activity's other row lambdas get from changeBackgroundforLayouts and changeColorforRadioButtons.
 * Those helpers are private to the activity, so this separate class cannot call them.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$10 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * Holds the activity passed in by onCreate. The handler keeps no state of its own and writes
     * only to that instance's public fields.
     */
    public LanguageSelectionActivity$10(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        // The Telugu row gets one drawable id, and the other nineteen rows below get a different
        // id. The Telugu row is left out of that list, so its new background is not overwritten.
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(2131231239));
        this.activity.telugu.setChecked(true);
        // This only changes the pending choice. Nothing is saved until the activity's check icon
        // writes chooseLan to preferences.
        this.activity.chooseLan = "te";
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(2131231238));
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
        // Telugu is absent from these nineteen calls, so the button checked above stays the only
        // checked one.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
        this.activity.german.setChecked(false);
        this.activity.gaeilge.setChecked(false);
        this.activity.brasil.setChecked(false);
        this.activity.hindi.setChecked(false);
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
