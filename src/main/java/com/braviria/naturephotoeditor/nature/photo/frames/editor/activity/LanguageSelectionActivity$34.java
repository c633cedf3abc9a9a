/*
 * Selects Nepali in the language list when its row is tapped, in the same way as the sibling
 * listeners. It highlights the tapped row, checks its control and sets the activity's chooseLan to
 * "ne". It then puts the other nineteen rows back to the default background and clears their
 * controls. The listener keeps no state besides the activity it was built with.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$34 implements View.OnClickListener {
    /**
     * Owner of all the row views, the controls and chooseLan; every write in onClick lands on this
     * object.
     */
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$34(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on each tap, so a second tap on Nepali repeats the same writes and leaves the same end
     * state.
     */
    @Override
    public void onClick(View view) {
        // Each row fetches its own drawable instead of reusing one, since one Drawable instance
        // keeps a single bounds and callback and is not meant to sit on several views.
        activity.nepaliLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.nepali.setChecked(true);
        activity.chooseLan = "ne";
        // Arabic, which the Arabic listener leaves highlighted, is reset here; Nepali itself is
        // skipped so the highlight set above survives.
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
        activity.malayLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.italiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // Clearing all nineteen others leaves this one control checked among the twenty; for
        // example, after Arabic and then Nepali, only nepali stays checked.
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
}
