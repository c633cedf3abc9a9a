/*
 * Full-screen preview of a saved image that reads a file path from the "imgS" extra, decodes it
 * into a bitmap and shows it. It also sets the requested orientation from the "orient" extra.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

import java.io.File;

public class LandscapePreview extends AppCompatActivity {
    public String orient = "land";

    public ImageView imageSaved;
    public ImageView preview_back;

    /**
     * Wraps the base context through LocaleHelper before creation, so resources resolve through
     * the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landscape_preview);
        getWindow().addFlags(1024);
        this.imageSaved = findViewById(R.id.imageSaved);
        preview_back = findViewById(R.id.preview_back);
        preview_back.setOnClickListener(v -> LandscapePreview.this.finish());
        // The "orient" extra is required because getStringExtra returns null when it is absent;
        // "land" requests orientation 0 and any other value requests 1.
        this.orient = getIntent().getStringExtra("orient");
        setRequestedOrientation(this.orient.equals("land") ? 0 : 1);
        // Without an "imgS" extra no image is set; when the path cannot be decoded, decodeFile
        // returns null and the view is given no bitmap.
        String extra = getIntent().getStringExtra("imgS");
        File file = null;
        if (extra != null) {
            file = new File(extra);
        }
        if (file != null) {
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
            new BitmapDrawable(decodeFile);
            this.imageSaved.setImageBitmap(decodeFile);
        }
    }
}
