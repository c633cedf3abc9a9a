/*
 * Shows a dialog-styled confirmation screen. Tapping the yes card opens ResultActivity and closes
 * this screen, and tapping the no image only closes it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class NotifyDialogActivity extends AppCompatActivity {
    public CardView yesButton;
    public ImageView noButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceswap_activity_notify_dialog);
        // The window spans the full screen width but only as tall as its content, so the screen
        // looks like a dialog rather than filling the display.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Taps outside the window do not close it, so one of the two buttons must be used.
        setFinishOnTouchOutside(false);
        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
                startActivity(intent);
                // Finishing after starting ResultActivity keeps this dialog out of the back stack
                // beneath the result.
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
