/*
 * Click handler for the Telugu row. It records "te" in the activity's chooseLan field, then
 * redraws all twenty language rows so only Telugu carries the selected background and only its
 * control is checked. It holds no state apart from the activity it was built with. It does not
 * read the clicked view, so one instance can be attached to any view meant to select Telugu.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$30 implements View.OnClickListener {
    /**
     * Target activity for all writes in onClick. The reference is final, so it cannot be pointed
     * at another activity after construction.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Expects an activity whose language views are initialised, since each click dereferences them
     * without checks.
     */
    public LanguageSelectionActivity$30(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    /**
     * Ignores v. For example, after Hindi was chosen, this handler's run leaves chooseLan "te",
     * the Hindi row reset, the Hindi control cleared, and only Telugu highlighted and checked.
     */
    @Override
    public void onClick(View v) {
        // Highlight the chosen language (drawable 2131231239) and reset all others (drawable 2131231238)
        this.activity.chooseLan = "te";
        // Resets the rows that precede telugu in the list. The order matches the sibling handlers,
        // which makes the single changed line easy to spot.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.germanLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(2131231238));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(2131231238));
        // Telugu alone gets the alternate drawable, consistent with the "te" code stored above.
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(2131231239));
        // Left true: telugu is the one control missing from the clears that follow.
        this.activity.telugu.setChecked(true);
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
        // Nineteen unchecks keep the rule that, after any handler of this kind runs, exactly one
        // language control is checked.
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
