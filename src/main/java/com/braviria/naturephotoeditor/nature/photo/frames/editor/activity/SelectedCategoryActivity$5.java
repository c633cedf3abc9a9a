/*
 * Handles a tap on the dual AI face swap tile, gated by the remote dualAiEnabled flag instead of
 * faceSwapEnabled. It follows the same steps as the single face swap card: copy the remote frame
 * URL into CommonMethods, then open FaceSwapFramesActivity and finish, or show the server dialog
 * when the flag is off.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;

public class SelectedCategoryActivity$5 implements View.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$5(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(View view) {
                        if (CloudDatabase.INSTANCE.dualAiEnabled) {
                            if (CommonMethods.INSTANCE != null) {
                                // An empty or null dualAiFrameUrl keeps the earlier
                                // selectedFrameUrl.
                                if (CloudDatabase.INSTANCE.dualAiFrameUrl != null && !CloudDatabase.INSTANCE.dualAiFrameUrl.equals("")) {
                                    CommonMethods.INSTANCE.selectedFrameUrl = CloudDatabase.INSTANCE.dualAiFrameUrl;
                                }
                            }

                            Intent intent = new Intent(this.activity, FaceSwapFramesActivity.class);
                            // The extras equal those of the single face swap card, FACE_SWAP and
                            // frame 1; only the URL written above tells the two apart.
                            intent.putExtra("FROM_FEATURE", "FACE_SWAP");
                            intent.putExtra("FRAME_ID", 1);
                            this.activity.startActivity(intent);
                            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            this.activity.finish();
                        } else {
                            this.activity.noServerDialog();
                        }

                    }
                }
