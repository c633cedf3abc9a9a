package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forced update: the splash opens this when the configured geag_upgrade_appVersion is above this
 * build. It shows the configured message and sends the user to the store page; there is no way on.
 */
public class UpdateV extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        TextView message = findViewById(R.id.update_message);
        String text = CloudDatabase.INSTANCE.upgradeAppMessage;
        if (text != null && !text.isEmpty()) message.setText(text);
        findViewById(R.id.update_button).setOnClickListener(v -> AppHelper.openPlayStorePage(this));
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
