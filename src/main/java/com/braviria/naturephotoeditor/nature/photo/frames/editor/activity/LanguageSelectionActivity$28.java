/*
 * Click handler for the Brasil language row. It writes the code "pt" into the activity's chooseLan
 * field, then resets the whole selection UI so that only the Brasil row is highlighted and only
 * its check control is on. It holds no state of its own beyond the activity reference and never
 * reads the clicked view. Every row is set explicitly, not just the one chosen before, so the
 * result is the same whatever was selected earlier, including after repeated clicks on the same
 * row.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$28 implements View.OnClickListener {
    /**
     * The activity whose row views and chooseLan field this listener changes. It is final and set
     * once in the constructor, so the listener stays bound to that one activity instance.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Pass the activity whose row and check views are already bound. onClick dereferences all of
     * them directly.
     */
    public LanguageSelectionActivity$28(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Ignores the View argument, so the outcome depends only on which listener instance runs. It
     * stores the code first, then sets twenty row backgrounds, then clears nineteen check controls
     * after checking one.
     */
    @Override
    public void onClick(View v) {
        // Highlight the chosen language (drawable 2131231239) and reset all others (drawable 2131231238)
        this.activity.chooseLan = "pt";
        // Each row gets its own getDrawable call. Only the chosen row receives the other drawable
        // id, so these ids must stay in step with the sibling handlers.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        // Brasil is the only row given the alternate drawable, which matches the "pt" code stored
        // above.
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231239));
        // The clears below skip brasil, so this control is still checked when the method returns.
        this.activity.brasil.setChecked(true);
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
        // Unchecks the nineteen other controls, leaving exactly one of the twenty checked. A
        // language added to the activity needs a line here and in every sibling handler, or its
        // control could stay checked beside another.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
        this.activity.german.setChecked(false);
        this.activity.gaeilge.setChecked(false);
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
