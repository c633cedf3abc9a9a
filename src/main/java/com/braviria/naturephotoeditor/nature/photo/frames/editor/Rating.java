/*
 * Shows a five-star rating prompt in a window that is full width and only as tall as its content,
 * and that a touch outside cannot finish. onCreate reads the saved app language, and every branch
 * it takes ends in onInit. onInit binds the star and cancel views and sets their click handlers.
 * Stars one to three lead to giveFeedback, which opens an email draft; stars four and five lead to
 * gotoConsole, which opens the store page. Both paths mark the app as rated through AppHelper and
 * then finish the activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class Rating extends AppCompatActivity {

    /**
     * The star views are bound in onInit and stay null until then. They are public so that
     * Rating$1 to Rating$5 can tint them as well.
     */
    public ImageView star_one;

    public ImageView star_two;

    public ImageView star_three;

    public ImageView star_four;

    public ImageView star_five;

    public ImageView cancel;

    /**
     * Star count of the last tap, from 1 to 5; it stays 0 while no star has been tapped.
     */
    public int ratingCnt = 0;
    /**
     * Language code stored under "Lang" in the "PHOTOFR" preferences, or "en" when nothing is
     * stored.
     */
    public String app_lang;
    /**
     * Language of the device's default locale, compared with app_lang in onCreate.
     */
    public String phone_lang;
    public Locale myLocale;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Sets up the window, then branches on the language. The matching branch and every switch case
     * each lead to exactly one onInit call.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must run before onInit, because onInit looks the stars up in this layout and would
        // get nulls without it.
        setContentView(R.layout.dialog_rating);
        Window window = getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        // An outside touch does not finish the activity, so the user has to tap a star or cancel.
        this.setFinishOnTouchOutside(false);

        SharedPreferences sharedPref =
                getSharedPreferences("PHOTOFR", Context.MODE_PRIVATE);

        app_lang = sharedPref.getString("Lang", "en");
        phone_lang = Locale.getDefault().getLanguage();

        if (app_lang.equals(phone_lang)) {

            onInit();

        } else {

            // Any code not listed falls to "en". setLocale only runs onInit, so every case, the
            // default included, wires the same views.
            switch (app_lang) {

                case "de":

                    setLocale("de");
                    break;

                case "hi":

                    setLocale("hi");
                    break;

                case "se":

                    setLocale("se");
                    break;

                case "ga":

                    setLocale("ga");
                    break;

                case "fr":

                    setLocale("fr");
                    break;

                case "pt":

                    setLocale("pt");
                    break;

                case "te":

                    setLocale("te");
                    break;

                default:

                    setLocale("en");
                    break;
            }
        }
    }

    /**
     * setRated runs first, so the flag is written before the user leaves for the store page;
     * finish then closes the prompt.
     */
    void gotoConsole() {

        AppHelper.setRated(Rating.this);
        AppHelper.openPlayStorePage(this);
        finish();
    }

    /**
     * Marks the app as rated, then asks the system to view a mailto URI. The URI is addressed to
     * R.string.support_mail, with the subject "<app name> Feedback" and an empty body.
     */
    void giveFeedback() {

        AppHelper.setRated(Rating.this);

        try {

            Intent emailIntent = new Intent(Intent.ACTION_VIEW);

            emailIntent.setData(Uri.parse(
                    "mailto:" + getResources().getString(R.string.support_mail) +
                            "?subject=" + getResources().getString(R.string.app_name) +
                            " Feedback&body="
            ));

            // If no app handles mailto, startActivity throws ActivityNotFoundException. The catch
            // prints it, and finish still runs, so the prompt closes either way.
            startActivity(emailIntent);

        } catch (Exception e) {

            System.out.println(e);
        }

        finish();
    }

    /**
     * Binds the five stars and the cancel view. Star n tints stars 1 to n with R.color.ads_color
     * and the rest with R.color.text_color; for example, a tap on star three colors three stars
     * and leaves two in the text color.
     */
    public void onInit() {

        star_one = findViewById(R.id.star_one);
        star_two = findViewById(R.id.star_two);
        star_three = findViewById(R.id.star_three);
        star_four = findViewById(R.id.star_four);
        star_five = findViewById(R.id.star_five);

        cancel = findViewById(R.id.cancel);

        star_one.setOnClickListener(view -> {

            ratingCnt = 1;

            star_one.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_two.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_three.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_four.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_five.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            // One to three stars lead to the email feedback path.
            giveFeedback();
        });

        star_two.setOnClickListener(view -> {

            ratingCnt = 2;

            star_one.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_two.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_three.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_four.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_five.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            giveFeedback();
        });

        star_three.setOnClickListener(view -> {

            ratingCnt = 3;

            star_one.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_two.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_three.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_four.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_five.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            giveFeedback();
        });

        star_four.setOnClickListener(view -> {

            ratingCnt = 4;

            star_one.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_two.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_three.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_four.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_five.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.text_color),
                    PorterDuff.Mode.MULTIPLY
            );

            // Four or five stars lead to the store page instead.
            gotoConsole();
        });

        star_five.setOnClickListener(view -> {

            ratingCnt = 5;

            star_one.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_two.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_three.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_four.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            star_five.setColorFilter(
                    ContextCompat.getColor(Rating.this, R.color.ads_color),
                    PorterDuff.Mode.MULTIPLY
            );

            gotoConsole();
        });

        // Cancel goes through onBackPressed, which here only calls the superclass. It therefore
        // closes the prompt without marking a rating.
        cancel.setOnClickListener(view -> Rating.this.onBackPressed());
    }

    /**
     * Takes a language code but only runs onInit; the code itself goes no further.
     */
    public void setLocale(String lang) {

        onInit();
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // Wraps the incoming context with LocaleHelper.onAttach before the superclass stores it,
        // so this activity resolves resources through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }
}
