/*
 * Main menu activity that applies the stored locale and wires each tile to the screen it opens.
 * The single and double frame tiles first record their feature in the static fromFeatureMain, and
 * the other tiles leave that value as it was. The language tile is started for a result, and a
 * successful result recreates the screen so the new locale takes effect. Back opens the exit
 * screen instead of closing this one.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.Double_All_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.ExitNewActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LanguageSelectionActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectedCategoryActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.Single_All_FramesActivity;

/**
 * The main screen ("studio") that the feature screens return to. Each tile opens one feature;
 * back opens the exit screen.
 */
public class Home extends AppCompatActivity {

    /** Feature whose frames are being worked on: SFRAME, OCCASION, SINGLE, DOUBLE, BLEND or "". */
    public static String fromFeatureMain = "";

    /**
     * Ties the language screen's result to this screen in onActivityResult; results under any
     * other request code are ignored there.
     */
    public static final int REQUEST_LANGUAGE = 120;

    /**
     * Runs before onCreate, so the layout and strings are loaded through whatever context
     * LocaleHelper.onAttach returns.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Each tile gets its own lambda. When the view is missing from activity_home, findViewById
        // returns null and this call throws.
        findViewById(R.id.home_single_frames).setOnClickListener(v -> {
            // Set before startActivity, so the value is already in place when the next activity is
            // created.
            fromFeatureMain = "SFRAME";
            startActivity(new Intent(this, Single_All_FramesActivity.class));
        });
        findViewById(R.id.home_double_frames).setOnClickListener(v -> {
            fromFeatureMain = "DOUBLE";
            startActivity(new Intent(this, Double_All_Activity.class));
        });
        findViewById(R.id.home_photo_blend).setOnClickListener(v ->
                startActivity(new Intent(this, PhotoBlend.class)));
        // Both category tiles open the same activity; only the "selectedCategory" extra ("single"
        // or "double") tells them apart.
        findViewById(R.id.home_single_category).setOnClickListener(v ->
                startActivity(new Intent(this, SelectedCategoryActivity.class).putExtra("selectedCategory", "single")));
        findViewById(R.id.home_double_category).setOnClickListener(v ->
                startActivity(new Intent(this, SelectedCategoryActivity.class).putExtra("selectedCategory", "double")));
        findViewById(R.id.home_frames_list).setOnClickListener(v ->
                startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.home_album).setOnClickListener(v ->
                startActivity(new Intent(this, AlbumActivity.class)));
        // The extra marks the home screen as the caller. The result comes back under
        // REQUEST_LANGUAGE.
        findViewById(R.id.home_language).setOnClickListener(v ->
                startActivityForResult(new Intent(this, LanguageSelectionActivity.class).putExtra("isFrom", "homeScreen"), REQUEST_LANGUAGE));
        // The more-apps tile opens ExitAppActivity, not ExitNewActivity, which is the screen that
        // back opens.
        findViewById(R.id.home_more_apps).setOnClickListener(v ->
                startActivity(new Intent(this, ExitAppActivity.class)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The language screen stored the choice; recreating applies it to this screen.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK) {
            // recreate() runs attachBaseContext and onCreate again, so LocaleHelper is applied
            // afresh and every listener is bound again.
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays in the back stack beneath the exit screen.
        startActivity(new Intent(this, ExitNewActivity.class));
    }
}
