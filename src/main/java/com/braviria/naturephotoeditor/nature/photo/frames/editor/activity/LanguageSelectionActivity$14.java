/*
 * Handles a tap on the Nepali row of LanguageSelectionActivity. It paints that row with the chosen
 * background, checks its control, sets chooseLan to "ne", and resets the other nineteen rows and
 * controls. All state it changes belongs to the activity passed into its constructor. Exactly one
 * row ends up marked, so every row that can be shown must appear in the clearing lists of this and
 * the sibling handlers.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$14 implements View.OnClickListener {
/**
 * This is the activity reference through which all view changes and the chooseLan write are made.
 */
public final   LanguageSelectionActivity activity;

    /**
     * The argument view is unused, so this handler always selects Nepali. The steps need no
     * particular order, because the Nepali row and control never appear in the reset lists below.
     */
    @Override
    public void onClick(View view)
    {
        // 2131231239 is the selected row background, 2131231238 the unselected one
        activity.nepaliLinear.setBackground(activity.getDrawable(2131231239));
        activity.nepali.setChecked(true);
        // Only the field changes here. Any earlier value such as "ms" from the Malay handler is
        // discarded.
        activity. chooseLan = "ne";
        // The reset covers every row except nepaliLinear. Adding nepaliLinear here would undo the
        // highlight applied at the top.
        activity.englishLinear.setBackground(activity.getDrawable(2131231238));
        activity.frenchLinear.setBackground(activity.getDrawable(2131231238));
        activity.spanishLinear.setBackground(activity.getDrawable(2131231238));
        activity.germanLinear.setBackground(activity.getDrawable(2131231238));
        activity.gaeilgeLinear.setBackground(activity.getDrawable(2131231238));
        activity.brasilLinear.setBackground(activity.getDrawable(2131231238));
        activity.hindiLinear.setBackground(activity.getDrawable(2131231238));
        activity.teluguLinear.setBackground(activity.getDrawable(2131231238));
        activity.urduLinear.setBackground(activity.getDrawable(2131231238));
        activity.bengaliLinear.setBackground(activity.getDrawable(2131231238));
        activity.arabicLinear.setBackground(activity.getDrawable(2131231238));
        activity.malayLinear.setBackground(activity.getDrawable(2131231238));
        activity.italiLinear.setBackground(activity.getDrawable(2131231238));
        activity.maratiLinear.setBackground(activity.getDrawable(2131231238));
        activity.tamilLinear.setBackground(activity.getDrawable(2131231238));
        activity.gujaratiLinear.setBackground(activity.getDrawable(2131231238));
        activity.kannadaLinear.setBackground(activity.getDrawable(2131231238));
        activity.malayalamLinear.setBackground(activity.getDrawable(2131231238));
        activity.oriaLinear.setBackground(activity.getDrawable(2131231238));
        // The same nineteen controls are unchecked, with nepali omitted, which leaves nepali as
        // the only checked one.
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
        activity.malay.setChecked(false);
        activity.itali.setChecked(false);
        activity.marati.setChecked(false);
        activity.tamil.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }

     /**
      * Keeps the given activity. The activity must outlive clicks on this listener for the field
      * writes to matter.
      */
     public LanguageSelectionActivity$14(LanguageSelectionActivity activity) {
        super();
        this.activity = activity;
    }
}
