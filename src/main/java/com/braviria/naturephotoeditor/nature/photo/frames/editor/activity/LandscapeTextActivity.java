/*
 * Builds a text entry screen. Six generated typefaces go on the first six of thirteen labels, tab
 * buttons switch between the font, shadow and colour panels, and a seek bar drives the preview's
 * shadow. The fields currentColor, slectTypess and shadowValue hold the chosen style, and Done
 * sends them with the text as result extras. The font and colour tab listeners are separate
 * classes given this activity; the shadow tab and seek bar are handled inline. Cancel finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

/**
 * Text entry with font, shadow and colour tabs (listeners LandscapeTextActivity$2..$9). Done
 * returns the text and its style to the editor that asked with request 111.
 */
public class LandscapeTextActivity extends AppCompatActivity {

    /**
     * Result keys. EXTRA_FONT carries the int slectTypess, not a Typeface, and EXTRA_SHADOW
     * carries the pixel offset, not the seek bar progress.
     */
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_COLOR = "color";
    public static final String EXTRA_FONT = "font";
    public static final String EXTRA_SHADOW = "shadow";

    public View sdFtCard;
    public View horizontalScrollView;
    public View shadowText;
    public ImageView fontView, shadowView, colorView;
    public TextView fontString, shadowString, colorString;
    public EditText enteredText;
    public TextView type_one, type_two, type_three, type_four, type_five, type_six, type_seven, type_eight, type_nine,
            type_ten, type_eleven, type_twelve, type_thirteen;
    public Typeface type_1, type_2, type_3, type_4, type_5, type_6;
    public Typeface selectedType;
    /**
     * Starts at 1, which Done sends unless one of the font listeners changes it.
     */
    public int slectTypess = 1;
    /**
     * White, which is also applied to the preview text in onCreate, so the preview and the result
     * agree until a colour is picked.
     */
    public int currentColor = Color.WHITE;
    /**
     * Defaults to 0, so Done sends no shadow if the seek bar was never moved.
     */
    public int shadowValue;

    /** The app's n typefaces (no font files ship): the system families in plain, bold, italic and bold italic. */
    public static Typeface[] fonts(int n) {
        String[] families = {"sans-serif", "serif", "monospace", "sans-serif-condensed"};
        int[] styles = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC};
        Typeface[] fonts = new Typeface[n];
        for (int i = 0; i < n; i++) {
            // Indices run through the four families first, then step the style every four. i=0..3
            // are plain, 4..7 bold, 8..11 italic and 12..15 bold italic; i=16 wraps back to plain
            // sans-serif. For example, i=5 gives serif bold.
            fonts[i] = Typeface.create(families[i % 4], styles[(i / 4) % 4]);
        }
        return fonts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_entry);
        // Six typefaces, matching the six labels that get click listeners below. The four plain
        // families are followed by sans-serif bold and serif bold.
        Typeface[] fonts = fonts(6);
        type_1 = fonts[0]; type_2 = fonts[1]; type_3 = fonts[2]; type_4 = fonts[3]; type_5 = fonts[4]; type_6 = fonts[5];
        selectedType = type_1;

        sdFtCard = findViewById(R.id.sd_ft_card);
        horizontalScrollView = findViewById(R.id.font_scroll);
        shadowText = findViewById(R.id.shadow_text);
        fontView = findViewById(R.id.font_view);
        shadowView = findViewById(R.id.shadow_view);
        colorView = findViewById(R.id.color_view);
        fontString = findViewById(R.id.font_string);
        shadowString = findViewById(R.id.shadow_string);
        colorString = findViewById(R.id.color_string);
        enteredText = findViewById(R.id.entered_text);
        enteredText.setTextColor(currentColor);
        // Each array element also assigns its field, so the array and the type_ fields refer to
        // the same thirteen views in order.
        TextView[] labels = {
                type_one = findViewById(R.id.type_one), type_two = findViewById(R.id.type_two), type_three = findViewById(R.id.type_three),
                type_four = findViewById(R.id.type_four), type_five = findViewById(R.id.type_five), type_six = findViewById(R.id.type_six),
                type_seven = findViewById(R.id.type_seven), type_eight = findViewById(R.id.type_eight), type_nine = findViewById(R.id.type_nine),
                type_ten = findViewById(R.id.type_ten), type_eleven = findViewById(R.id.type_eleven), type_twelve = findViewById(R.id.type_twelve),
                type_thirteen = findViewById(R.id.type_thirteen)};
        // Only the first six labels get a generated typeface. Labels seven to thirteen keep their
        // layout font and get no listener here.
        for (int i = 0; i < 6; i++) {
            labels[i].setTypeface(fonts[i]);
        }
        type_one.setOnClickListener(new LandscapeTextActivity$4(this));
        type_two.setOnClickListener(new LandscapeTextActivity$5(this));
        type_three.setOnClickListener(new LandscapeTextActivity$6(this));
        type_four.setOnClickListener(new LandscapeTextActivity$7(this));
        type_five.setOnClickListener(new LandscapeTextActivity$8(this));
        type_six.setOnClickListener(new LandscapeTextActivity$9(this));

        findViewById(R.id.color_tab).setOnClickListener(new LandscapeTextActivity$2(this));
        findViewById(R.id.font_tab).setOnClickListener(new LandscapeTextActivity$3(this));
        // Shows the shared card, hides the font strip and shows the shadow text. It whitens the
        // shadow label and dims the font and colour labels.
        findViewById(R.id.shadow_tab).setOnClickListener(v -> {
            sdFtCard.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.GONE);
            shadowText.setVisibility(View.VISIBLE);
            fontString.setTextColor(Color.parseColor("#DCDCDC"));
            shadowString.setTextColor(Color.parseColor("#FFFFFF"));
            colorString.setTextColor(Color.parseColor("#DCDCDC"));
        });
        ((SeekBar) findViewById(R.id.shadow_seek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division: progress 23 gives a 4 px offset, and any progress from 0 to 4
                // gives 0. The blur radius stays at 1 and the colour black.
                shadowValue = progress / 5;
                enteredText.setShadowLayer(1f, shadowValue, shadowValue, Color.BLACK);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.text_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.text_done).setOnClickListener(v -> {
            String text = enteredText.getText().toString();
            // The trim check rejects text made only of spaces, but the untrimmed text is what gets
            // returned.
            if (text.trim().isEmpty()) {
                enteredText.setError(getString(R.string.editor_text_empty));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TEXT, text).putExtra(EXTRA_COLOR, currentColor)
                    .putExtra(EXTRA_FONT, slectTypess).putExtra(EXTRA_SHADOW, shadowValue));
            finish();
        });
    }
}
