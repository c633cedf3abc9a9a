/*
 * Runs on the UI thread when the download in SplashActivity$11 throws an IOException, such as a
 * malformed URL, a timeout or a dropped connection. It uses the same routing as the non-200 case:
 * PreHomeActivity, or No_Ads_Activity with FROM_SPLASH when the IAP dialog is enabled and checkIAP
 * is false. The splash is then finished.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.No_Ads_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;

public class SplashActivity$11$3 implements Runnable {
    public final SplashActivity$11 owner;

    public SplashActivity$11$3(SplashActivity$11 this$0) {
        this.owner = this$0;
    }
    @Override
    public void run() {
        if (!CloudDatabase.INSTANCE.enableIAPDialogAfterSplash || this.owner.activity.checkIAP()) {
            this.owner.activity.startActivity(new Intent(this.owner.activity, PreHomeActivity.class));
        } else {
            Intent intent = new Intent(this.owner.activity, No_Ads_Activity.class);
            intent.putExtra("SPLASH", "FROM_SPLASH");
            this.owner.activity.startActivity(intent);
        }
        this.owner.activity.finish();
    }
}
