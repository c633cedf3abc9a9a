/*
 * Copies the category JSON from the cloud config into CommonMethods when the config has one;
 * otherwise it keeps what CommonMethods already holds. It then fills
 * SplashActivity.nameOfcategories with the JSON's top-level keys and hosts FaceSwapFragment in
 * faceFrame, passing the launching intent's feature and MoveTo extras. With no categories it shows
 * the empty-state view and adds no fragment. Back goes to Home instead of the previous screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Face-swap template gallery. The templates come from the config value
 * newSingleFaceSwapCategoriesJson, {"Category": {"templateName": "imageUrl", ...}, ...} (the form
 * SaveActivity.getCatList reads), kept as CommonMethods.categoriesJson, with the category names in
 * SplashActivity.nameOfcategories; FaceSwapFragment shows them.
 */
public class FaceSwapFramesActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceswap_activity_frames);
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        String json = CloudDatabase.INSTANCE.newSingleFaceSwapCategoriesJson;
        // A null or empty config value does not overwrite JSON that CommonMethods already holds.
        if (json != null && !json.equals("")) {
            CommonMethods.INSTANCE.categoriesJson = json;
        }
        showTemplates();
    }

    final void showTemplates() {
        // The list is static and shared with FaceSwapFragment. It is cleared first so that running
        // onCreate again, as after rotation, does not duplicate tab names.
        SplashActivity.nameOfcategories.clear();
        try {
            String json = CommonMethods.INSTANCE.categoriesJson;
            if (json != null) {
                for (Iterator<String> keys = new JSONObject(json).keys(); keys.hasNext(); ) {
                    SplashActivity.nameOfcategories.add(keys.next());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SplashActivity.nameOfcategories.isEmpty()) {
            findViewById(R.id.no_templates).setVisibility(View.VISIBLE);
            return;
        }
        Fragment fragment = new FaceSwapFragment();
        Bundle args = new Bundle();
        // May put null, which FaceSwapFragment's default-taking getString turns into "".
        args.putString("fromFeat", getIntent().getStringExtra("FROM_FEATURE"));
        // The hasExtra check stores "" instead of null when no tab was requested.
        args.putString("MoveTo", getIntent().hasExtra("MoveTo") ? getIntent().getStringExtra("MoveTo") : "");
        fragment.setArguments(args);
        // Uses replace, so after recreation the restored fragment is swapped for a new one rather
        // than stacked under it.
        getSupportFragmentManager().beginTransaction().replace(R.id.faceFrame, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Home.class);
        intent.putExtra("fromSave", "true");
        // CLEAR_TOP finishes every activity above an existing Home, and the "fromSave" extra tells
        // Home how it was reached.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
