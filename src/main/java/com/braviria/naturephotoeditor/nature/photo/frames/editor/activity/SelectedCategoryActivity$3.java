/*
 * Handles a tap on the single face swap card. When the remote faceSwapEnabled flag is set, it
 * publishes the configured frame URL to the shared CommonMethods instance and replaces this screen
 * with FaceSwapFramesActivity. Otherwise it shows the activity's server dialog. Unlike the frame
 * tiles, no permission is checked here.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;

public class SelectedCategoryActivity$3 implements View.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    @Override
                    public void onClick(View v) {
                        if (CloudDatabase.INSTANCE.faceSwapEnabled) {
                            if (CommonMethods.INSTANCE != null) {
                                // A null or empty URL leaves selectedFrameUrl at whatever an
                                // earlier screen stored. A missing CommonMethods instance skips
                                // the copy but still opens the editor.
                                if (CloudDatabase.INSTANCE.faceSwapFrameUrl != null && !CloudDatabase.INSTANCE.faceSwapFrameUrl.equals("")) {
                                    CommonMethods.INSTANCE.selectedFrameUrl = CloudDatabase.INSTANCE.faceSwapFrameUrl;
                                }
                            }

                            Intent intent = new Intent(activity, FaceSwapFramesActivity.class);
                            intent.putExtra("FROM_FEATURE", "FACE_SWAP");
                            intent.putExtra("FRAME_ID", 1);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // finish removes this screen, so back from the face swap editor skips
                            // it.
                            activity.finish();
                        } else {
                            activity.noServerDialog();
                        }
                    }

                    public SelectedCategoryActivity$3(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }
                }
