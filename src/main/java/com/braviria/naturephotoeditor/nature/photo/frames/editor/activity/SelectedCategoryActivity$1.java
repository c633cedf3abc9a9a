/*
 * Decides whether this screen shows a banner. It either asks the activity to load one or sets the
 * ad container to GONE so it takes no space.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;

public class SelectedCategoryActivity$1 implements Runnable {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$1(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void run() {
                        String bannerVisible = CloudDatabase.INSTANCE.bannerVisible;
                        // Only the exact lowercase string "true" enables the banner. Null, "TRUE"
                        // or any other value hides the container.
                        if (bannerVisible != null && bannerVisible.equals("true")) {
                            this.activity.loadBanner();
                        } else {
                            this.activity.adContainerView.setVisibility(View.GONE);
                        }

                    }
                }
