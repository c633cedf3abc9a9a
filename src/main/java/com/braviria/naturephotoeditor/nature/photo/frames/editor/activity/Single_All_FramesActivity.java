/*
 * Shows a full-screen screen with a back arrow over BackFrag and checks storage access as it
 * opens. onCreate calls checkStoragePermission and, when that returns false,
 * requestStoragePermission. The system answers in onRequestPermissionsResult under
 * PERMISSION_REQUEST_CODE. A denial there opens showPermisionDialog, whose allow button asks again
 * through requestStoragePermission and whose cancel button finishes the activity. A denial under
 * PERMISSION_CAMERA_REQUEST_CODE goes to showPermisionDialog1 instead.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BackFrag;

/**
 * Hosts BackFrag in R.id.frameLayout and asks for read and write storage access (the photos
 * permission from 33 on) when it opens.
 * Declining in the follow-up dialog closes the screen.
 */
public class Single_All_FramesActivity extends AppCompatActivity  {

    public static int FRAME_ID;

    /**
     * Ties the request in requestStoragePermission to its case in onRequestPermissionsResult, so
     * both places must use this same value.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Matched in onRequestPermissionsResult, where a denied or empty result under this code opens
     * showPermisionDialog1.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 201;


    public ImageView list_back;

    @Override
    public void attachBaseContext(Context base) {
        // Attaches the context returned by LocaleHelper.onAttach, so every getString in this
        // activity, including the dialog texts, reads from that context's resources.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single__all__frames);


        // The request is asynchronous, so the layout, back arrow and fragment below are set up
        // whether or not access has been granted yet.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }

        list_back = findViewById(R.id.list_back);
        // The back arrow takes the same path as the system back key.
        list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs on every onCreate, so each creation of the activity puts a new BackFrag into the
        // container.
        loadFragment(new BackFrag());


    }

    /**
     * The transaction is applied asynchronously by commit and is not added to the back stack, so
     * back leaves the activity instead of popping the fragment.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }


    public boolean checkStoragePermission() {
        // From 33 on, the photos permission stands for storage, as PreHomeActivity asks for it.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        int int_read = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int int_write = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        // Both read and write must be granted to return true.
        return int_read == PackageManager.PERMISSION_GRANTED && int_write == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int reqcode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqcode, permissions, grantResults);
        switch (reqcode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, which the system gives when the request is interrupted,
                // returns with no dialog.
                if (grantResults.length > 0) {
                    // Indexes follow the array order in requestStoragePermission: read is first
                    // and write is second (from 33 on, the one photos permission is both).
                    boolean reading = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Compares with 0, the value of PERMISSION_GRANTED. With two results, e.g.
                    // read granted and write denied, writing is false and the dialog opens; with
                    // the single result from 33 on, both flags read the same entry.
                    boolean writing = grantResults[grantResults.length - 1] == 0;
                    if (!reading || !writing) {
                        showPermisionDialog();
                        return;
                    }
                    return;
                }
                return;
            case PERMISSION_CAMERA_REQUEST_CODE:
                // A denied result and an empty array both lead to the same dialog.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermisionDialog1();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{READ_MEDIA_IMAGES}
                : new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Allow asks again, and that answer comes back through onRequestPermissionsResult, so each
     * further denial reopens this dialog until cancel finishes the activity.
     */
    private void showPermisionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.permission_msz1));
        builder.setTitle(getString(R.string.permission));
        builder.setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Single_All_FramesActivity.this.requestStoragePermission();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Same message and cancel behaviour as showPermisionDialog, but its allow button only closes
     * the dialog without asking again.
     */
    public void showPermisionDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.permission_msz1));
        builder.setTitle(R.string.permission);
        builder.setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Single_All_FramesActivity.this.finish();
            }
        });
        builder.create().show();
    }

}
