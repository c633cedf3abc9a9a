/*
 * Displays the face-swap result bitmap held in the shared CommonMethods instance and lets the user
 * save or share it. Both buttons go through saveResult, which writes the PNG once per screen
 * instance and keeps its path in savedPath, so a save followed by a share reuses one file. Back
 * does not return to the previous screen; it goes to Home instead.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the face-swap result CommonMethods.resultBitmap. Save writes it to the album's cartoon
 * folder and opens SaveActivity; share sends the saved file to any app.
 */
public class ResultActivity extends AppCompatActivity {
    /**
     * Null until a write succeeds; after that saveResult returns it without writing again.
     */
    public String savedPath;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the screen uses the locale chosen through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceswap_activity_result);
        ((ImageView) findViewById(R.id.result_image)).setImageBitmap(CommonMethods.INSTANCE.resultBitmap);
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            // A null return means there was no bitmap or the write failed, so no screen opens.
            if (saveResult() != null) {
                startActivity(new Intent(this, SaveActivity.class).putExtra("SAVED_IMG", savedPath).putExtra("FROM_FEATURE", "FACE_SWAP"));
            }
        });
        findViewById(R.id.share_btn).setOnClickListener(v -> {
            if (saveResult() != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The file is exposed through the FileProvider authority "<package
                // name>.provider", and the read-grant flag lets the receiving app open it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(savedPath)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
    }

    /** Writes the result once, as DCIM (API 30+) or storage root + /Nature_Cartoon/Cartoon/FS<time>.png. */
    public String saveResult() {
        Bitmap bitmap = CommonMethods.INSTANCE.resultBitmap;
        // The cached path is returned when the file was already written, and null when there is no
        // bitmap and nothing was saved.
        if (savedPath != null || bitmap == null) {
            return savedPath;
        }
        File root = Build.VERSION.SDK_INT >= 30 ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : Environment.getExternalStorageDirectory();
        File dir = new File(root, "Nature_Cartoon/Cartoon");
        // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
        // below fails and is handled by the catch.
        dir.mkdirs();
        File file = new File(dir, "FS" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an IOException, so it takes the same failure
            // path as a stream error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG write failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // savedPath is still null here, so callers get null and show nothing.
            return savedPath;
        }
        savedPath = file.getAbsolutePath();
        return savedPath;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Home.class);
        intent.putExtra("fromSave", "true");
        // CLEAR_TOP finishes the activities above an existing Home, and finish also removes this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
