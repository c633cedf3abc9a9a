/*
 * Shows the finished frame bitmap that the editor left in CommonMethods. On save, it writes the
 * bitmap as a PNG in an app-named folder, registers it with the media scanner and opens ShareFrame
 * with its path. onCreate finishes at once when no bitmap is waiting, so there is nothing to show.
 * savedImage is set only by a successful write, and it is the value ShareFrame receives.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.ShareFrame;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Last step of the landscape single and double frames: shows CommonMethods.outputBitmap and saves
 * it into the album folder (DCIM/&lt;app name&gt;, the folder the album lists), then opens ShareFrame
 * with the saved file in SAVED_IMG.
 */
public class LandacepEditframesActivity extends AppCompatActivity {
    public Bitmap outputBitmap;
    public String savedImage;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from a shared static, which is null if the editor never set it, for example after
        // the process was restarted.
        outputBitmap = CommonMethods.INSTANCE.outputBitmap;
        if (outputBitmap == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_frame_save);
        ((ImageView) findViewById(R.id.framed_preview)).setImageBitmap(outputBitmap);
        findViewById(R.id.framed_back).setOnClickListener(v -> finish());
        TextView save = findViewById(R.id.framed_save);
        save.setOnClickListener(v -> {
            // On success savedImage already holds the new path; on failure the user only sees a
            // toast and stays here.
            if (saveImageToSDCard(outputBitmap)) {
                startActivity(new Intent(this, ShareFrame.class).putExtra("SAVED_IMG", savedImage));
            } else {
                Toast.makeText(this, R.string.frame_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes the bitmap as the first free "&lt;app name&gt;N.png" of the album folder and has the media
     * scanner add it to the gallery.
     */
    public boolean saveImageToSDCard(Bitmap bitmap) {
        // Below API 30 the folder sits at the root of external storage; from API 30 on it sits
        // under DCIM.
        String base = Build.VERSION.SDK_INT < 30 ? Environment.getExternalStorageDirectory().toString()
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File folder = new File(base, getString(R.string.app_name));
        // The mkdirs result is not checked. If the folder cannot be made, FileOutputStream throws,
        // and the catch returns false.
        folder.mkdirs();
        File file;
        int i = 0;
        // Counts up from 0 until a name is free. If name0.png and name1.png exist, the loop stops
        // at name2.png, and the post-increment leaves i at 3.
        do {
            file = new File(folder, getString(R.string.app_name) + i++ + ".png");
        } while (file.exists());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect. A false from compress returns
            // before savedImage is set.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        savedImage = file.getAbsolutePath();
        // The scan runs asynchronously with no callback, so the method returns true before the
        // gallery has indexed the file.
        MediaScannerConnection.scanFile(this, new String[]{savedImage}, new String[]{"image/png"}, null);
        return true;
    }
}
