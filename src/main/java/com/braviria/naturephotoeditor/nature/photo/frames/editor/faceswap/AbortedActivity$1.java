/*
 * Click handler for the failure dialog's OK button. It dismisses the dialog, clears the face-swap
 * flags in the shared CommonMethods instance, and opens Home with a fromSave extra. It then
 * finishes the aborted screen with a custom transition. If CommonMethods.instance is null, nothing
 * happens after the dismissal, so the screen stays open.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class AbortedActivity$1 implements View.OnClickListener {
    /**
     * Supplies the dialog to dismiss and the context for navigation.
     */
    public final AbortedActivity activity;

    public AbortedActivity$1(AbortedActivity abortedActivity) {
        this.activity = abortedActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.faceIssue.isShowing()) {
            this.activity.faceIssue.dismiss();
        }
        CommonMethods inst = CommonMethods.instance;
        if (inst != null) {
            inst.faceSwapStarted = false;
            inst.faceSwapDone = false;
            Intent intentSplashHome = new Intent(this.activity, Home.class);
            intentSplashHome.putExtra("fromSave", "true");
            // Activities above an existing Home are finished.
            intentSplashHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intentSplashHome);
            // Called right after startActivity, so the custom animations apply to this transition.
            this.activity.overridePendingTransition(R.anim.activity_out, R.anim.activity_scale_to_center);
            this.activity.finish();
        }
    }
}
