/*
 * Checks storage access when the activity is created and asks for it if it is missing, loading
 * DoubleBackFrag into frame_container without waiting for the answer. A denied storage request
 * opens a dialog whose grant button asks again and whose cancel button closes the activity.
 * Results for the camera request code open a second dialog whose cancel button also closes the
 * activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.DoubleBackFrag;

/**
 * Asks for storage read and write access (the photos permission from 33 on), then hosts
 * DoubleBackFrag.
 */
public class Double_All_Activity extends AppCompatActivity  {


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }
  @Override
  public void attachBaseContext(Context newBase) {
    // Wraps the base context before any resource is read, so every string this activity shows goes
    // through the context that LocaleHelper returns.
    super.attachBaseContext(LocaleHelper.onAttach(newBase));
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_double_all);

    // The prompt appears over the fragment, which is loaded whether or not access has been
    // granted.
    if (!checkStoragePermission()) {
      requestStoragePermission();
    }

    Fragment fragment = new DoubleBackFrag();
    loadFragment(fragment);

  }
  private void loadFragment(Fragment fragment) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.frame_container, fragment);
    ft.commit();
  }
  /**
   * From 33 on, the result is true when READ_MEDIA_IMAGES is granted. Below 33, read and write
   * must both be granted, so either one alone gives false.
   */
  public boolean checkStoragePermission() {
    // From 33 on, the photos permission stands for storage, as PreHomeActivity asks for it.
    if (Build.VERSION.SDK_INT >= 33) {
      return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }
    boolean storagePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    boolean storagePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    if (storagePermission1 && storagePermission2) {
      return true;
    } else {
      return false;
    }
  }

  public void requestStoragePermission() {
    // The order of this array sets the order of grantResults in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
        : new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
  }

  /**
   * Each repeat request from the dialog reuses this code, so every answer comes back through the
   * same case.
   */
  public static final int PERMISSION_REQUEST_CODE = 200;
  public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {
      case PERMISSION_REQUEST_CODE:
        // An empty result, which Android delivers when the request is interrupted, shows no
        // dialog.
        if (grantResults.length > 0) {
          boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
          // The indices follow the order of the request: 0 is read, 1 is write (from 33 on, the
          // one photos permission is both).
          boolean galleryAccepted = grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
          // Any denial opens the dialog, and its grant button asks again. The user can loop
          // through the request and the dialog until they either grant or cancel.
          if (!storageAccepted || !galleryAccepted) {
            showPermisionDialog();
          }
        }
        break;
      case PERMISSION_CAMERA_REQUEST_CODE:
        // Unlike the storage case, an empty result counts as denied here and opens the dialog.
        boolean camerAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!camerAccepted) {
          showPermisionDialog1();
        }
        break;
    }
  }

  private void showPermisionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.permission_alert_title));
    builder.setTitle(getString(R.string.permission_alert_message));
    builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Asking again returns through onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        requestStoragePermission();
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling ends the activity instead of leaving DoubleBackFrag open without storage
        // access.
        finish();
      }
    });
    builder.create().show();
  }

  public void showPermisionDialog1() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.permission_alert_title));
    builder.setTitle(R.string.permission_alert_message);
    builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling here also ends the activity, just as in the storage dialog.
        finish();
      }
    });
    builder.create().show();
  }
}
