/*
 * Negative button of the camera permission dialog: the user declines, so this screen closes
 * without opening any editor.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SelectedCategoryActivity$11 implements DialogInterface.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$11(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing first keeps the dialog's window from outliving the finishing
                        // activity.
                        this.activity.finish();
                    }
                }
