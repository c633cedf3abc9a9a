/*
 * Handles a tap on the single frames tile by making sure storage read access and camera access are
 * both granted before opening BlendFrames in SINGLE mode. Android 13 and later check
 * READ_MEDIA_IMAGES, and older versions check READ_EXTERNAL_STORAGE; either way storage is asked
 * before camera. When a prompt is needed the handler stops there, and the activity's
 * onRequestPermissionsResult finishes the flow using the flag set at the start.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest.permission;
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

public class SelectedCategoryActivity$4 implements View.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$4(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(View view) {
                        // Set before any permission request, because the camera result handler
                        // reads it to choose the SINGLE editor over DOUBLE. It stays true until
                        // the double tile is tapped.
                        this.activity.singleFramesClicked = true;
                        Intent intent;
                        // READ_MEDIA_IMAGES exists from Android 13 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Codes 2 and 1 equal
                            // REQUEST_STORAGE_PERMISSION and REQUEST_CAMERA_PERMISSION. Each tap
                            // requests at most one permission, and the result handler chains
                            // storage into camera.
                            if (ContextCompat.checkSelfPermission(this.activity, permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_MEDIA_IMAGES}, 2);
                            } else if (ContextCompat.checkSelfPermission(this.activity, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Example: media images granted, camera not. Code 1 is sent, and a
                                // grant there makes the activity open BlendFrames with SINGLE and
                                // frame 1, the same extras as below.
                                ActivityCompat.requestPermissions(this.activity, new String[]{permission.CAMERA}, 1);
                            } else {
                                // Both permissions are already held. The event is logged only when
                                // the shared analytics instance exists, and the editor opens right
                                // away.
                                Bundle values = NativeAdHelpers.createBundle("content_type", "single_frames");
                                if (SplashActivity.mFirebaseAnalytics != null) {
                                    SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values);
                                }

                                intent = new Intent(this.activity, BlendFrames.class);
                                intent.putExtra("FROM_FEATURE", "SINGLE");
                                intent.putExtra("FRAME_ID", 1);
                                this.activity.startActivity(intent);
                                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                // finish after the transition, so back from the editor does not
                                // return to this screen.
                                this.activity.finish();
                            }
                        } else if (ContextCompat.checkSelfPermission(this.activity, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_EXTERNAL_STORAGE}, 2);
                        } else if (ContextCompat.checkSelfPermission(this.activity, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this.activity, new String[]{permission.CAMERA}, 1);
                        } else {
                            Bundle values = NativeAdHelpers.createBundle("content_type", "single_frames");
                            if (SplashActivity.mFirebaseAnalytics != null) {
                                SplashActivity.mFirebaseAnalytics.logEvent("Nature_Frames", values);
                            }

                            intent = new Intent(this.activity, BlendFrames.class);
                            intent.putExtra("FROM_FEATURE", "SINGLE");
                            intent.putExtra("FRAME_ID", 1);
                            this.activity.startActivity(intent);
                            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            this.activity.finish();
                        }

                    }
                }
