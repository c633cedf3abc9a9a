/*
 * Handles a tap on the double frames tile with the same storage-then-camera check as the single
 * tile, then opens BlendFrames in DOUBLE mode with frame 3. Android 13 and later check
 * READ_MEDIA_IMAGES, and older versions check READ_EXTERNAL_STORAGE. If a prompt is needed, the
 * handler returns after requesting it, and the activity's onRequestPermissionsResult resumes the
 * flow.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import unnamed.NativeAdHelpers;

public class SelectedCategoryActivity$6 implements View.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$6(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(View view) {
                        // Cleared before any request so a later camera grant opens DOUBLE rather
                        // than SINGLE. Without it, an earlier tap on the single tile would leave
                        // the flag true and the single editor would open.
                        this.activity.singleFramesClicked = false;
                        Activity host;
                        // READ_MEDIA_IMAGES exists from Android 13 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Codes 2 and 1 route the result to the
                            // storage and camera branches, with only one permission asked per tap.
                            if (ContextCompat.checkSelfPermission(this.activity, permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_MEDIA_IMAGES}, 2);
                            } else if (ContextCompat.checkSelfPermission(this.activity, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Example: on Android 14 with media granted and camera missing,
                                // only camera is requested, with code 1. Granting it makes the
                                // activity open BlendFrames with DOUBLE and frame 3.
                                ActivityCompat.requestPermissions(this.activity, new String[]{permission.CAMERA}, 1);
                            } else {
                                // The analytics bundle carries two pairs, content type
                                // double_frames and Activity home. Logging is skipped when the
                                // shared analytics instance is null.
                                Bundle values = NativeAdHelpers.createBundleTwoPairs("content_type", "double_frames", "Activity", "home");
                                if (SplashActivity.mFirebaseAnalytics != null) {
                                    SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values);
                                }

                                host = this.activity;
                                host.startActivity(new Intent(this.activity, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
                                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                // finish drops this screen from the back stack once the editor
                                // starts.
                                this.activity.finish();
                            }
                        } else if (ContextCompat.checkSelfPermission(this.activity, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_EXTERNAL_STORAGE}, 2);
                        } else if (ContextCompat.checkSelfPermission(this.activity, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this.activity, new String[]{permission.CAMERA}, 1);
                        } else {
                            Bundle values = NativeAdHelpers.createBundleTwoPairs("content_type", "double_frames", "Activity", "home");
                            if (SplashActivity.mFirebaseAnalytics != null) {
                                SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values);
                            }

                            host = this.activity;
                            host.startActivity(new Intent(this.activity, BlendFrames.class).putExtra("FROM_FEATURE", "DOUBLE").putExtra("FRAME_ID", 3));
                            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            this.activity.finish();
                        }

                    }
                }
