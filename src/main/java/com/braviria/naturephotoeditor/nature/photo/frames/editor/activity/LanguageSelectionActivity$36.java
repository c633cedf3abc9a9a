/*
 * Switches the picked language when the itali row is tapped. It highlights that row, checks its
 * control and puts "it" in the activity's chooseLan field. It then gives the nineteen other rows
 * the default background and unchecks their controls. The activity holds all of this state; the
 * listener only points at it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

/**
 * Its siblings differ only in which row they select, which code they store and which row they
 * leave out of the resets.
 */
public class LanguageSelectionActivity$36 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    /**
     * Storing the activity is the only setup, so the listener can be attached as soon as it is
     * built.
     */
    public LanguageSelectionActivity$36(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The selected background is applied before the resets. Because itali is not in the reset
        // list, the order does not change the result; it would if itali were added there.
        activity.italiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_selected_background));
        activity.itali.setChecked(true);
        // The stored code is a plain string; after tapping the marati row and then this one,
        // chooseLan reads "it".
        activity.chooseLan = "it";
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
        activity.maratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.tamilLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.gujaratiLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.kannadaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.malayalamLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));
        activity.oriaLinear.setBackground(activity.getDrawable(R.drawable.filter_item_default_background));

        // Nineteen unchecks follow, one per other row, leaving the itali control as the single
        // checked one of the twenty.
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
        activity.marati.setChecked(false);
        activity.tamil.setChecked(false);
        activity.gujarati.setChecked(false);
        activity.kannada.setChecked(false);
        activity.malayalam.setChecked(false);
        activity.oria.setChecked(false);
    }
}
