/*
 * Click handler for the face swap shortcut on ExitNewActivity: it copies the remotely configured
 * feature value into the shared CommonMethods singleton, opens FaceSwapFramesActivity with a slide
 * transition and finishes the exit screen.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;

public class ExitNewActivity$1 implements android.view.View.OnClickListener{
    public final ExitNewActivity activity;

    public ExitNewActivity$1(ExitNewActivity exitNewActivity) {
        this.activity = exitNewActivity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty featureValue, or a null CommonMethods.INSTANCE, leaves selectedFeature
        // as it was.
        if (CommonMethods.INSTANCE != null && CloudDatabase.INSTANCE.featureValue != null && !CloudDatabase.INSTANCE.featureValue.equals("")) {
            CommonMethods.INSTANCE.selectedFeature = CloudDatabase.INSTANCE.featureValue;
        }
        Intent intent = new Intent(this.activity, FaceSwapFramesActivity.class);
        intent.putExtra("FROM_FEATURE", "FACE_SWAP");
        intent.putExtra("FRAME_ID", 1);
        this.activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up_activity, R.anim.slide_activity_close);
        // Finishing after the launch means back from the face swap screen does not return here.
        activity.finish();
    }
}
