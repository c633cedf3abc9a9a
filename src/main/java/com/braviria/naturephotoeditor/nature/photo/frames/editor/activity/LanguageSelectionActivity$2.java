/*
 * Confirm handler for the language screen. It applies the stored chooseLan through setLocale, then
 * either hands the code back to the caller or opens the next screen, and finishes the activity on
 * every path. A fromScreen of "homeScreen" returns RESULT_OK with the code under "language". Any
 * other fromScreen, including null, goes to TutorialActivity when CloudDatabase.INSTANCE exists
 * and its showTutorial is set, and to Home with "fromSave" set to "true" otherwise.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;

public class LanguageSelectionActivity$2 implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionActivity$2(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void onClick(View view) {
        // The locale is applied before any branch, so it changes even when the code is only
        // returned as a result.
        this.activity.setLocale(this.activity.chooseLan);
        if (this.activity.fromScreen != null) {
            // When opened from the home screen, the choice goes back as a result and no new screen
            // starts.
            if (this.activity.fromScreen.equals("homeScreen")) {
                Intent intent = new Intent();
                intent.putExtra("language", this.activity.chooseLan);
                this.activity.setResult(Activity.RESULT_OK, intent);
            } else {
                // A null CloudDatabase.INSTANCE is handled like showTutorial being false: the user
                // goes straight to Home.
                if (CloudDatabase.INSTANCE == null) {
                    Intent intent2 = new Intent(this.activity, Home.class);
                    intent2.putExtra("fromSave", "true");
                    this.activity.startActivity(intent2);
                } else if (CloudDatabase.INSTANCE.showTutorial) {
                    Intent intent3 = new Intent(this.activity, TutorialActivity.class);
                    // The tutorial receives the chosen code too, so it can use the same language.
                    intent3.putExtra("language", this.activity.chooseLan);
                    this.activity.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(this.activity, Home.class);
                    intent4.putExtra("fromSave", "true");
                    this.activity.startActivity(intent4);
                }
            }
        } else if (CloudDatabase.INSTANCE == null) {
            Intent intent5 = new Intent(this.activity, Home.class);
            intent5.putExtra("fromSave", "true");
            this.activity.startActivity(intent5);
        } else if (CloudDatabase.INSTANCE.showTutorial) {
            Intent intent6 = new Intent(this.activity, TutorialActivity.class);
            intent6.putExtra("language", this.activity.chooseLan);
            this.activity.startActivity(intent6);
        } else {
            Intent intent7 = new Intent(this.activity, Home.class);
            intent7.putExtra("fromSave", "true");
            this.activity.startActivity(intent7);
        }
        // Runs on every path, so this screen leaves the back stack. The setResult call above must
        // happen before this for the caller to receive the language.
        this.activity.finish();
    }
}
