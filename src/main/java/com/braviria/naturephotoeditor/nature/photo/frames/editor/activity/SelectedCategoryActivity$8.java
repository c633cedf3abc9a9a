/*
 * Positive button of the storage permission dialog. It retries the storage request with code 2
 * when the system will still show the prompt, and otherwise opens this app's system settings page
 * so the user can grant it there. If the permission was granted by the time of the tap, nothing
 * happens beyond closing the dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SelectedCategoryActivity$8 implements DialogInterface.OnClickListener {
                    public final SelectedCategoryActivity activity;

                    public SelectedCategoryActivity$8(SelectedCategoryActivity activity) {
                        this.activity = activity;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // From Android 11 to 12, this asks for read alone; below, for write and read
                        // together, but only when write is missing. The result handler checks
                        // grantResults[0], which is the read or the write entry.
                        dialog.dismiss();
                        // Consulted only in the pre-Android 13 branch: READ_EXTERNAL_STORAGE from
                        // Android 11, WRITE_EXTERNAL_STORAGE before that.
                        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? permission.READ_EXTERNAL_STORAGE : permission.WRITE_EXTERNAL_STORAGE;
                        // When the system would not show the request again, the app settings open instead.
                        // READ_MEDIA_IMAGES exists from Android 13 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(this.activity, permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                                // This dialog only follows a denial, so a false rationale result
                                // here means the user chose not to be asked again and the system
                                // prompt would not appear.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission.READ_MEDIA_IMAGES)) {
                                    ActivityCompat.requestPermissions(this.activity, new String[]{permission.READ_MEDIA_IMAGES}, 2);
                                } else {
                                    openAppSettings();
                                }
                            }
                        } else if (ContextCompat.checkSelfPermission(this.activity, storage) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, storage)) {
                                // A grant here re-enters the activity's storage result branch,
                                // which then moves on to camera.
                                ActivityCompat.requestPermissions(this.activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{permission.READ_EXTERNAL_STORAGE} : new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE}, 2);
                            } else {
                                openAppSettings();
                            }
                        }

                    }

                    /**
                     * Opens the details page for this package through a package: URI. The
                     * permission result callback does not fire when the user returns from
                     * settings.
                     */
                    private void openAppSettings() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", this.activity.getPackageName(), null));
                        this.activity.startActivity(intent);
                    }
                }
