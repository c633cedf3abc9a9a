/*
 * Makes Malay the chosen language when its row is clicked. The handler first marks the Malay row:
 * it gets the selected background, its control is checked and "ms" is stored in the activity's
 * chooseLan. The handler then walks the nineteen other rows to restore the default background and
 * uncheck them, so after this click the list shows a single pick.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class LanguageSelectionActivity$35 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * Only keeps the given activity; nothing is read from it until onClick runs.
     */
    public LanguageSelectionActivity$35(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Assumes it is registered on a view while the activity is alive and its fields are set. A
     * null row or control field throws a NullPointerException partway through, leaving the list
     * half updated.
     */
    @Override
    public void onClick(View view) {
        activity.malayLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.malay.setChecked(true);
        // Replaces whatever code an earlier click stored; after a Tamil tap and then this one,
        // chooseLan is "ms".
        activity.chooseLan = "ms";
        // Nepali is reset here, just as the Nepali listener resets Malay; only the Malay row is
        // left out.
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
        activity.italiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // The unchecking mirrors the background block row for row, so the highlight and the
        // checked control do not disagree after this click.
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
        activity.itali.setChecked(false);
        activity.marati.setChecked(false);
        activity.tamil.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }
}
