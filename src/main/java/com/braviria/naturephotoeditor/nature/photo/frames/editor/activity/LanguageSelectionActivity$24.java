/*
 * Marks French as the single chosen language on a tap. The French row is painted with drawable
 * 2131231239 and ticked, and "fr" is stored in the activity's chooseLan. The other 19 rows, Oria
 * included, are then painted with drawable 2131231238 and unticked. Every view and the stored code
 * live on the owning activity, so the result replaces whatever an earlier handler had set.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class LanguageSelectionActivity$24 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * Only stores the activity, so its views may be bound after this listener is created, as long
     * as that happens before the first tap.
     */
    public LanguageSelectionActivity$24(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Highlight the chosen language and reset every other one
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(2131231239));
        this.activity.french.setChecked(true);
        // Written before the reset block, so even if a later line throws, chooseLan already reads
        // "fr".
        this.activity.chooseLan = "fr";
        // Each tap makes twenty getDrawable calls, one for the chosen row and 19 for the others,
        // and each reset row receives the result of its own call.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(2131231238));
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
        // Example: if Spanish was chosen before, the 2131231238 line above repainted its row and
        // this block clears its tick, leaving french as the one ticked box.
        this.activity.english.setChecked(false);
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
