/*
 * Handles a click that chooses German in LanguageSelectionActivity by writing into the activity's
 * exposed layout and checkbox fields. German's row is painted lan_check_box and ticked, and
 * chooseLan is set to "de". All nineteen remaining rows are then repainted lan_back and unticked.
 * For example, clicking Spanish and then German leaves only German highlighted, because this
 * listener resets the Spanish row.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$6 implements View.OnClickListener {
    /**
     * Target whose fields are changed on each click; a null row field there makes the matching
     * line throw.
     */
    public final LanguageSelectionActivity activity;

    /**
     * Nothing is read from the activity here; all work waits for onClick.
     */
    public LanguageSelectionActivity$6(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * The passed View is unused. A repeated click is harmless because every write sets a fixed
     * value.
     */
    @Override
    public void onClick(View v) {
        this.activity.germanLinear.setBackground(this.activity.getDrawable(R.drawable.lan_check_box));
        this.activity.german.setChecked(true);
        // Replaces whatever code an earlier click stored.
        this.activity.chooseLan="de";
        // German's layout is not in this run, so the highlight applied first stays in place.
        this.activity.englishLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.frenchLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.spanishLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.gaeilgeLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.brasilLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.hindiLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.teluguLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.urduLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.bengaliLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.arabicLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.nepaliLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.malayLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.italiLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.maratiLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.tamilLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.gujaratiLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.kannadaLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.malayalamLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));
        this.activity.oriaLinear.setBackground(this.activity.getDrawable(R.drawable.lan_back));

        // Mirrors the background resets. german is the one checkbox missing, which keeps exactly
        // one box ticked across the twenty rows.
        this.activity.english.setChecked(false);
        this.activity.french.setChecked(false);
        this.activity.spanish.setChecked(false);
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
