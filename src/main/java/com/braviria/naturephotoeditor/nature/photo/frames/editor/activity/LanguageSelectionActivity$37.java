/*
 * Handles a click on the marati row of the language list. The click writes "mr" to the activity's
 * chooseLan and gives the marati row the selected background and a checked control. It then resets
 * the nineteen other rows to the default background with their controls unchecked, so only the
 * clicked row reads as chosen among the twenty it handles.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$37 implements View.OnClickListener {
    /**
     * Public and final: it is set once by the constructor and never reassigned, so every click
     * affects the same activity.
     */
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$37(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes forty setBackground and setChecked writes plus one field write, with no
     * early exit, even if marati was already selected.
     */
    @Override
    public void onClick(View view) {
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.marati.setChecked(true);
        // If a tap on the tamil row follows, its listener sets chooseLan to "ta" and resets this
        // row, undoing everything done here.
        activity.chooseLan = "mr";
        // The resets begin with english; marati is skipped so its fresh highlight stays.
        activity.englishLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.frenchLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.spanishLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.germanLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gaeilgeLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.brasilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.hindiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.teluguLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.urduLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.bengaliLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.arabicLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.nepaliLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.italiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // If any control field is still null here, the thrown exception skips the remaining
        // unchecks, leaving the backgrounds and the checks out of step.
        activity.english.setChecked(false);
        activity.french.setChecked(false);
        activity.spanish.setChecked(false);
        activity.german.setChecked(false);
        activity.gaeilge.setChecked(false);
        activity.brasil.setChecked(false);
        activity.hindi.setChecked(false);
        activity.telugu.setChecked(false);
        activity.urdu.setChecked(false);
        activity.bengali.setChecked(false);
        activity.arabic.setChecked(false);
        activity.nepali.setChecked(false);
        activity.malay.setChecked(false);
        activity.itali.setChecked(false);
        activity.tamil.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }
}
