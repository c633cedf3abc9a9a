package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen with a level label and a next-level button; shows the test-ad toast each time it is
 * created.
 */
public class MainActivity2 extends AppCompatActivity {

    public static final int START_LEVEL = 1;
    public int mLevel;
    public Button mNextLevelButton;
    public TextView mLevelTextView;

    /**
     * Shown from onCreate, so it appears again whenever the activity is recreated, for example
     * after rotation.
     */
    public static final String TOAST_TEXT = "Test ads are being shown. " + "To show live ads, replace the ad unit ID in " +
            "res/values/strings.xml with your own ad unit ID.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Create the next level button, disabled until it is needed.
        mNextLevelButton = ((Button) findViewById(R.id.next_level_button));
        // Starts disabled, so taps do nothing until something calls setEnabled(true).
        mNextLevelButton.setEnabled(false);

        // The listener is given this activity explicitly because its class is static and captures
        // no outer instance.
        mNextLevelButton.setOnClickListener(new MainActivity2.NextLevelButtonOnClickListener(this));

        // Create empty text view, to place level number in it.
        mLevelTextView = findViewById(R.id.level);

        // Create the next level.
        mLevel = START_LEVEL;
        // Toasts the test ad message on the screen.
        Toast.makeText(this, TOAST_TEXT, Toast.LENGTH_LONG).show();
    }
    /**
     * Returning true is what makes the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Returning true consumes the click, so the superclass never sees this item.
            case R.id.settings_item:
                // User clicked on the menu item
                return true;

            default:
                // Every other item, including the home/up button, goes to the framework's default
                // handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Static, so it keeps only the activity passed in and no hidden reference to an outer
     * instance.
     */
    public static class NextLevelButtonOnClickListener implements View.OnClickListener {
        public final MainActivity2 activity;

        public NextLevelButtonOnClickListener(MainActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {}
    }
}
