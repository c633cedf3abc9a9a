/*
 * Runs on the UI thread after the image download in SplashActivity$11 gets an HTTP 200 reply, and
 * picks the next screen. If CommonMethods has an instance, the decoded bitmap is handed to
 * ResultActivity, with the result marked as coming from neither face swap nor enhancer. Otherwise
 * the app opens PreHomeActivity or No_Ads_Activity according to the IAP setting. The splash screen
 * is finished in every branch.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.No_Ads_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ResultActivity;

public class SplashActivity$11$1 implements Runnable {
    public final SplashActivity$11 owner;
    public final Bitmap bitmap;

    public SplashActivity$11$1(SplashActivity$11 this$0, Bitmap bitmap) {
        this.owner = this$0;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        if (CommonMethods.INSTANCE != null) {
            // The bitmap can be null when BitmapFactory could not decode the downloaded bytes, and
            // it is stored as received.
            CommonMethods.INSTANCE.resultBitmap = this.bitmap;
            CommonMethods.INSTANCE.resultFromFaceSwap = false;
            CommonMethods.INSTANCE.resultFromEnhancer = false;
            Intent intent = new Intent(this.owner.activity.getApplicationContext(), ResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("resultFrom", "Splash");
            this.owner.activity.startActivity(intent);
        } else if (!CloudDatabase.INSTANCE.enableIAPDialogAfterSplash || this.owner.activity.checkIAP()) {
            this.owner.activity.startActivity(new Intent(this.owner.activity, PreHomeActivity.class));
        } else {
            Intent intent = new Intent(this.owner.activity, No_Ads_Activity.class);
            intent.putExtra("SPLASH", "FROM_SPLASH");
            this.owner.activity.startActivity(intent);
        }
        // finish removes the splash from the back stack, so pressing Back on the next screen does
        // not return here.
        this.owner.activity.finish();
    }
}
