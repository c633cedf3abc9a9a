/*
 * Screen shown when a face-swap request fails. onCreate sets its layout and calls aborted. aborted
 * clears the pending-request flag on CommonMethods and logs a failure event to Firebase Analytics
 * when the shared instance exists. It then shows a non-cancelable dialog whose OK button is
 * handled by AbortedActivity$1. onDestroy dismisses the dialog if it is still showing, so its
 * window does not outlive the activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

public class AbortedActivity extends AppCompatActivity {

    /**
     * Null until aborted runs; read by the click handler and by onDestroy.
     */
    public Dialog faceIssue;

    public void aborted() {

        // Skips the flag update, the event and the dialog when the activity is already closing.
        if (!isFinishing())
        {
            CommonMethods inst = CommonMethods.instance;
            if (inst != null) {
                inst.faceSwapRequestPending = false;
            }
            Bundle bundle = NativeAdHelpers.createBundle("content_type", "Request_failed");
            FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent("FaceSwapRequestFailedAborted", bundle);
            }

            faceIssue = new Dialog(this);

            // It must be requested before setContentView.
            faceIssue.requestWindowFeature(Window.FEATURE_NO_TITLE);
            faceIssue.setContentView(R.layout.activity_save_result);
            // Full width, height of the content.
            faceIssue.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, faceIssue.getWindow());
            faceIssue.getWindow().setGravity(Gravity.CENTER);
            // Back presses and outside taps cannot close it, which leaves the OK button as the way
            // out.
            faceIssue.setCancelable(false);
            faceIssue.show();

            ((TextView) faceIssue.findViewById(R.id.ok_btn)).setOnClickListener(new AbortedActivity$1(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aborted);
        aborted();
    }

    @Override
    protected void onDestroy() {
        if (faceIssue != null && faceIssue.isShowing()) {
            faceIssue.dismiss();
        }
        super.onDestroy();
    }
}
