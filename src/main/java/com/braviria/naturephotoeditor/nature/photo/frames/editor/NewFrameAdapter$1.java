/*
 * Handles a tap on one frame in the frame grid and decides what opens. Promo sub-categories open a
 * remote URL in a viewer app. HTTPS frames that are not yet on disk go through the free-count and
 * reward rules before NewFrameAdapter.openFrame. Frames already on disk are logged to analytics
 * and open SelectImageActivity. Any other URL opens EditScreen directly. Every setting it reads
 * comes from the shared CloudDatabase.INSTANCE.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectImageActivity;

import java.io.File;

import unnamed.NativeAdHelpers;

/**
 * Captures, at bind time, the row's URL, sub-category, position, holder and bean, so a click acts
 * on the item as it was bound.
 */
public class NewFrameAdapter$1 implements View.OnClickListener {
    public final NewFrameAdapter adapter;
    public final NewFrameBean frameBean;
    public final NewFrameAdapter$StringViewHolder holder;
    public final int position;
    public final String subCategory;
    public final String url;

    public NewFrameAdapter$1(NewFrameAdapter adapter, String url, String subCategory, int position, NewFrameAdapter$StringViewHolder holder, NewFrameBean frameBean) {
        this.adapter = adapter;
        this.url = url;
        this.subCategory = subCategory;
        this.position = position;
        this.holder = holder;
        this.frameBean = frameBean;
    }

    @Override
    public void onClick(View v) {
        // If the URL contains the text of a string resource from the adapter's context, the click
        // does nothing at all.
        if (!this.url.contains(this.adapter.context.getString(2131886124))) {
            String[] urlArrayCompleteLinkSplitVar = this.url.split("/");
            StringBuilder imageNameBuilder = new StringBuilder();
            NativeAdHelpers.appendPackageName(this.adapter.context, imageNameBuilder, "/Files/");
            StringBuilder file_path_builder = imageNameBuilder;
            file_path_builder.append(this.adapter.fromFeature);
            file_path_builder.append("/");
            String imageName = urlArrayCompleteLinkSplitVar[urlArrayCompleteLinkSplitVar.length - 1];
            // The local path is built from the context, "/Files/", the adapter's fromFeature, a
            // slash and the image name; its existence is what picks the download branch below.
            File imageFile = new File(NativeAdHelpers.appendAndProcess(file_path_builder, imageName));
            String str;
            // Promo items never open a frame: they open promoUrl1, 2 or 3 when the sub-category
            // matches the category of the same number, and otherwise do nothing.
            if (this.subCategory.contains("promo_")) {
                String category = this.subCategory;
                str = CloudDatabase.INSTANCE.promoCategory1;
                if (category.equals(str)) {
                    this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoUrl1)));
                    return;
                } else if (this.subCategory.equals(CloudDatabase.INSTANCE.promoCategory2)) {
                    this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoUrl2)));
                    return;
                } else if (this.subCategory.equals(CloudDatabase.INSTANCE.promoCategory3)) {
                    this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CloudDatabase.INSTANCE.promoUrl3)));
                    return;
                } else {
                    return;
                }
            } else if (this.url.contains("https")) {
                if (!imageFile.exists()) {
                    // Both fromFeature cases run the same free-count rule as NewFrameAdapter$2.
                    if (this.adapter.fromFeature.equals("single")) {
                        str = CloudDatabase.INSTANCE.freeLimit;
                        // rewardMode is dereferenced here, so it must be set whenever freeLimit
                        // is, and freeLimit must parse as an int. With freeLimit "3", positions 0
                        // to 3 open directly and position 4 goes to the reward check.
                        if (str != null && CloudDatabase.INSTANCE.rewardMode.equals("true")) {
                            this.adapter.freeCount = Integer.parseInt(CloudDatabase.INSTANCE.freeLimit);
                        }
                        if (this.position <= this.adapter.freeCount) {
                            this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
                        } else {
                            str = CloudDatabase.INSTANCE.rewardMode;
                            // A null rewardMode past the free count opens nothing.
                            if (str != null) {
                                if (str.equals("true")) {
                                    NewFrameAdapter.showRewardedAd(this.adapter, this.url, this.holder, this.position, this.frameBean);
                                } else {
                                    this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
                                }
                            }
                        }
                    } else {
                        str = CloudDatabase.INSTANCE.freeLimit;
                        if (str != null && CloudDatabase.INSTANCE.rewardMode.equals("true")) {
                            this.adapter.freeCount = Integer.parseInt(CloudDatabase.INSTANCE.freeLimit);
                        }
                        if (this.position <= this.adapter.freeCount) {
                            this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
                        } else {
                            str = CloudDatabase.INSTANCE.rewardMode;
                            if (str != null) {
                                if (str.equals("true")) {
                                    NewFrameAdapter.showRewardedAd(this.adapter, this.url, this.holder, this.position, this.frameBean);
                                } else {
                                    this.adapter.openFrame(this.url, this.holder, this.position, this.frameBean);
                                }
                            }
                        }
                    }
                    // Recorded after every branch above, even the one where nothing opened.
                    this.adapter.lastFrameBean = this.frameBean;
                    return;
                }
                // Already downloaded: the analytics content_type is
                // category/subCategory/imageName, and showAd "true" is passed on. The download
                // path passes "false" instead.
                Bundle bundle = new Bundle();
                bundle.putString("content_type", this.frameBean.category + "/" + this.frameBean.subCategory + "/" + urlArrayCompleteLinkSplitVar[urlArrayCompleteLinkSplitVar.length - 1]);
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("Nature_Frames", bundle);
                }
                this.adapter.context.startActivity(new Intent(this.adapter.context, SelectImageActivity.class).putExtra("POSITION", this.position).putExtra("fromFea", this.adapter.fromFeature).putExtra("NAME", this.frameBean.name).putExtra("showAd", "true").putExtra("sub_category", this.frameBean.subCategory).putExtra("thumbnail", this.frameBean.thumbnail).putExtra("orientation_check", this.frameBean.orientationCheck));
            } else {
                // The context is cast to Activity for the transition, so the adapter must be built
                // with an Activity.
                this.adapter.context.startActivity(new Intent(this.adapter.context, EditScreen.class).putExtra("POSITION", this.position).putExtra("fromFea", this.frameBean.category).putExtra("NAME", this.frameBean.name));
                ((Activity) this.adapter.context).overridePendingTransition(2130772006, 2130772007);
            }
        }
    }


}
