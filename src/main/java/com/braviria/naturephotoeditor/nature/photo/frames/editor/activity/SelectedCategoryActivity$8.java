package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SelectedCategoryActivity$8 implements DialogInterface.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$8(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Below Android 13, this asks for write and read together, but only when
                        // write is missing. The result handler checks grantResults[0], which is
                        // the write entry.
                        dialog.dismiss();
                        // READ_MEDIA_IMAGES exists from Android 13 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(this.activity, permission.READ_MEDIA_IMAGES) != 0) {
                                ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_MEDIA_IMAGES}, 2);
                            }
                        } else if (ContextCompat.checkSelfPermission(this.activity, permission.WRITE_EXTERNAL_STORAGE) != 0) {
                            ActivityCompat.requestPermissions(this.activity, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE}, 2);
                        }

                    }
                }
