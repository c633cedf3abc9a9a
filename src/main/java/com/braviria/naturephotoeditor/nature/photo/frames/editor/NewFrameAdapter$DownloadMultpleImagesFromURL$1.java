/*
 * Runs after the loading delay once a frame has downloaded. If the activity is still alive, it
 * closes the loading dialog, logs a Nature_Frames analytics event and opens SelectImageActivity
 * with showAd "false". It then refreshes the row thumbnail and may show an interstitial, depending
 * on remote flags.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectImageActivity;

public class NewFrameAdapter$DownloadMultpleImagesFromURL$1 implements Runnable {
    public final NewFrameAdapter$DownloadMultpleImagesFromURL task;

    public NewFrameAdapter$DownloadMultpleImagesFromURL$1(NewFrameAdapter$DownloadMultpleImagesFromURL task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!((Activity) this.task.adapter.context).isFinishing()) {
            this.task.adapter.dismissLoading();
            // Takes the last "/" segment of the frame name, so "frames/sea/leaf.png" gives
            // "leaf.png" for the analytics content_type.
            String[] imageNameSplit = this.task.frameBean.name.split("/");
            Bundle bundle = new Bundle();
            bundle.putString("content_type", this.task.frameBean.category + "/" + this.task.frameBean.subCategory + "/" + imageNameSplit[imageNameSplit.length - 1]);
            FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("Nature_Frames", bundle);
            }
            this.task.adapter.context.startActivity(new Intent(this.task.adapter.context, SelectImageActivity.class).putExtra("POSITION", this.task.position).putExtra("fromFea", this.task.adapter.fromFeature).putExtra("NAME", this.task.frameBean.name).putExtra("showAd", "false").putExtra("sub_category", this.task.frameBean.subCategory).putExtra("thumbnail", this.task.frameBean.thumbnail).putExtra("orientation_check", this.task.frameBean.orientationCheck));
        }
        // Runs even when the activity is finishing, so the thumbnail refresh and the interstitial
        // check happen either way.
        this.task.adapter.updateThumbnail(this.task.holder.thumbnail);
        String str = CloudDatabase.INSTANCE.interstitialEnabled;
        // An interstitial needs interstitialEnabled "true". In reward mode it shows only for free
        // positions: with freeCount 3, position 2 shows one and position 5 does not. With any
        // other non-null rewardMode it always shows, and with a null rewardMode it never does.
        if (str != null && str.equals("true")) {
            str = CloudDatabase.INSTANCE.rewardMode;
            if (str != null) {
                if (str.equals("true")) {
                    if (this.task.position <= this.task.adapter.freeCount) {
                        AppHelper.showInterstitial(this.task.adapter.context);
                    }
                } else {
                    AppHelper.showInterstitial(this.task.adapter.context);
                }
            }
        }
    }
}
