/*
 * Click handler for the Urdu row. It sets the activity's chooseLan to "ur" and rebuilds the
 * selection display so that Urdu is the sole highlighted row and the sole checked control. Every
 * row and control is assigned explicitly on each click, so stale highlights from earlier
 * selections disappear. The handler shares no state with its siblings except through the fields of
 * LanguageSelectionActivity they all write.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$31 implements View.OnClickListener {
    /**
     * The activity whose chooseLan field and views this listener overwrites. Sibling handlers
     * write the same fields, so the last one clicked wins.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Binds the listener to one activity. The views it touches must exist by the time a click
     * arrives.
     */
    public LanguageSelectionActivity$31(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Same update as the other language handlers, with urdu singled out: the code comes first,
     * then backgrounds, then checked states.
     */
    @Override
    public void onClick(View v) {
        // Highlight the chosen language (drawable 2131231239) and reset all others (drawable 2131231238)
        this.activity.chooseLan = "ur";
        // Rows english through telugu get the plain drawable, so whichever of them was chosen
        // before loses its highlight.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(2131231238));
        // Only urdu receives the alternate drawable, matching the "ur" value now in chooseLan.
        this.activity.urduLinear.setBackground(this.activity.getDrawable(2131231239));
        // The clears below leave urdu out, so it is still checked when the method ends.
        this.activity.urdu.setChecked(true);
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
        // Unchecks all nineteen other controls. If a language row is ever added, it needs a line
        // here and in each sibling, or two controls could be checked together.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
        this.activity.german.setChecked(false);
        this.activity.gaeilge.setChecked(false);
        this.activity.brasil.setChecked(false);
        this.activity.hindi.setChecked(false);
        this.activity.telugu.setChecked(false);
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
