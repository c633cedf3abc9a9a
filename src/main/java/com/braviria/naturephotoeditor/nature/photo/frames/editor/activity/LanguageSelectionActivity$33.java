/*
 * Reacts to a tap on the Arabic row of the language picker by marking that row chosen and every
 * other row it knows unchosen. It reads and writes only fields of the passed-in activity. The
 * chosen row gets the selected background and a checked control, and chooseLan becomes "ar". The
 * nineteen other rows get the default background and an unchecked control.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$33 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * No null check is done here; a null activity only fails later, with a NullPointerException on
     * the first click.
     */
    public LanguageSelectionActivity$33(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored, so every row and control field on the activity must already be
     * bound, or the click throws.
     */
    @Override
    public void onClick(View view) {
        activity.arabicLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.arabic.setChecked(true);
        // Later taps on other rows overwrite this, so chooseLan holds only the last pick; tapping
        // here and then the Nepali row leaves "ne".
        activity.chooseLan = "ar";
        // The Arabic row is absent from this reset block; adding it would wipe the highlight set
        // above, because these calls run afterwards.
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
        activity.nepaliLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.italiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // Once these run, exactly one of the twenty controls this listener touches, the Arabic
        // one, is checked, whatever state came before the tap.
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
        activity.nepali.setChecked(false);
        activity.malay.setChecked(false);
        activity.itali.setChecked(false);
        activity.marati.setChecked(false);
        activity.tamil.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }
}
