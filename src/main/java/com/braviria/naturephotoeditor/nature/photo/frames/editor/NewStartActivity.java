/*
 * Start screen that inflates its layout and wires the start button to NewStartActivity$1, which
 * moves on to Home.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class NewStartActivity extends AppCompatActivity {
    public Button start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the start button lookup returns null.
        setContentView(2131558455);
        this.start = findViewById(R.id.start);
        this.start.setOnClickListener(new NewStartActivity$1(this));
    }
}
