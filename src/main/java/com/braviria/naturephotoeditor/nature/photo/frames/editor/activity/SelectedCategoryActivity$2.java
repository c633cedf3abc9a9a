/*
 * Back arrow handler that hands the tap to onBackPressed, so the arrow and the system back key
 * leave this screen the same way.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class SelectedCategoryActivity$2 implements View.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$2(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(View view) {
                        this.activity.onBackPressed();
                    }
                }
