/*
 * Marks Malayalam as the chosen language on the activity's selection screen by writing straight
 * into the activity's public fields. A tap gives malayalamLinear the selected background, checks
 * malayalam and sets chooseLan. It then gives the 19 other rows listed here the unselected
 * background and unchecks their buttons, which leaves one highlighted row and one checked button
 * among these twenty.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$41 implements View.OnClickListener {
    /**
     * The owning activity, read on every click. Its row layouts and check buttons must already be
     * set, or the calls in onClick throw NullPointerException.
     */
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$41(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view and rebuilds the full selection state each time, so tapping the
     * already chosen Malayalam row again just reapplies the same result.
     */
    @Override
    public void onClick(View v) {
        this.activity.malayalamLinear.setBackground(this.activity.getDrawable(R.drawable.select_language_background));
        this.activity.malayalam.setChecked(true);
        // Overwrites any earlier choice, so the last tap wins: tapping Kannada ("kn") and then
        // Malayalam leaves chooseLan as "ml".
        this.activity.chooseLan = "ml";
        // Resets the nineteen other rows. A language added to the screen needs a line here too, or
        // its row would keep the selected background after Malayalam is tapped.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.urduLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.bengaliLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.arabicLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.nepaliLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.malayLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.italiLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.maratiLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.tamilLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.gujaratiLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.kannadaLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        this.activity.oriaLinear.setBackground(this.activity.getDrawable(R.drawable.unselect_language_background));
        // Unchecks the same nineteen languages whose rows were reset above, so the button states
        // match the backgrounds. malayalam stays checked from the earlier step.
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
        this.activity.marati.setChecked(false);
        this.activity.tamil.setChecked(false);
        this.activity.gujarati.setChecked(false);
        this.activity.kannada.setChecked(false);
        this.activity.oria.setChecked(false);
    }
}
