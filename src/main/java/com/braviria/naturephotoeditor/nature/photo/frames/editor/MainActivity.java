/*
 * Full-screen start screen whose single card opens FramesListActivity with FRAME_ID 1, the
 * single-photo frame list.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public CardView  single_frames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        single_frames = findViewById(R.id.single_frames);

        single_frames.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The activity is the click listener itself, so the view id decides the action.
        if (v.getId() == R.id.single_frames) {
            startActivity(new Intent(this, FramesListActivity.class).putExtra("FRAME_ID", 1));
        }
    }



}
