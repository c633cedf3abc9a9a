/*
 * Positive button of the camera permission dialog: asks for camera again unless it has been
 * granted meanwhile.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SelectedCategoryActivity$10 implements DialogInterface.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$10(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new grant reaches onRequestPermissionsResult with code 1, which opens
                        // the frame editor. If camera is already granted, the tap only closes the
                        // dialog.
                        if (!this.activity.checkCameraPermission()) {
                            this.activity.requestCameraPermission();
                        }

                    }
                }
