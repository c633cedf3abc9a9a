/*
 * Selects Tamil in the language list on a tap. The handler marks the tamil row as chosen: it gets
 * the selected background and a checked control, and chooseLan is set to "ta". It then marks each
 * of the other nineteen rows as not chosen, with the default background and an unchecked control.
 * Data flows one way, from this listener into fields of the activity it was given.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

/**
 * Carries no state of its own beyond the activity reference.
 */
public class LanguageSelectionActivity$38 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * The activity passed here must be the one whose views this listener is set on, since every
     * write in onClick targets its fields.
     */
    public LanguageSelectionActivity$38(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Context.getDrawable(int) needs API level 21 or later.
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.tamil.setChecked(true);
        // The last write wins across the listeners: tapping tamil and then malay leaves "ms".
        activity.chooseLan = "ta";
        // marati is reset here and tamil is not; adding tamil to this block would undo the
        // highlight made just above.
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
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // Once these finish, the tamil control is the only one of the twenty that is checked,
        // matching the single highlighted row.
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
        activity.marati.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }
}
