/*
 * OK button of the server dialog: closes the dialog if it is still showing.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class SelectedCategoryActivity$7 implements View.OnClickListener {
                        public final SelectedCategoryActivity activity;

                        public SelectedCategoryActivity$7(SelectedCategoryActivity activity) {
                            this.activity = activity;
                        }

                        @Override
                        public void onClick(View view) {
                            // Reads the activity's field at tap time, so it acts on the newest
                            // dialog that noServerDialog stored there.
                            if (this.activity.noserverNullDialog.isShowing()) {
                                this.activity.noserverNullDialog.dismiss();
                            }

                        }
                    }
