/*
 * Negative button of the storage permission dialog: the user declines, so the dialog closes and
 * the activity finishes without reaching the camera step or any editor.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.DialogInterface;

public class SelectedCategoryActivity$9 implements DialogInterface.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$9(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        this.activity.finish();
                    }
                }
