/*
 * Subscription screen where the user picks a weekly or yearly plan, starts a purchase, restores an
 * earlier one, opens the privacy policy or leaves. onCreate inflates the views, fills in prices
 * from ProductPrice when they are loaded, preselects the weekly plan and attaches the listener
 * classes, which act on this activity through its public fields. checkPlan is the state they
 * share: the plan tiles write it and the continue button reads it. fromAct decides how the screen
 * is left, both from the close button and from back.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.ProductPrice;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.SubcriptionServices;

import unnamed.NativeAdHelpers;

public class No_Ads_Activity extends AppCompatActivity {

    public float progress = 0.5f;

    /**
     * fromAct is yes or no and is fixed in onCreate; produtID holds the product id the continue
     * button last passed to billing.
     */
    public String fromAct, produtID;
    /**
     * Replaced by a new dialog on every showRestoreDialog call.
     */
    public Dialog restoreDialog;
    public SubcriptionServices subcriptionServices;
    public final String PRODUCT_ID_WEEKLY = "weekly_sub_id";
    public final String PRODUCT_ID_MONTHLY = "monthly_sub_id";
    public final String PRODUCT_ID_YEARLY = "yearly_sub_id";
    public Bitmap beforeImage, afterImage;
    /**
     * The ownership flag last read from the SUBSCRIBE preferences by the restore listener.
     */
    public boolean adspurchased;
    public static SharedPreferences sharedPrefer;
    /**
     * Holds WEEKLY or YEARLY; onCreate sets WEEKLY before any tile can be tapped.
     */
    public String checkPlan;
    public TextView finalStartText;
    public TextView mostPopular;
    public TextView weekprice;
    public TextView yearlyTextView;
    public ImageView selectWeek;
    public ImageView selectYear;
    public RelativeLayout weekly;
    public RelativeLayout yearly;
    public ImageView goHome;
    public ProgressBar noADsSpinner;
    public TextView restoreLinear;
    public TextView ruppesCountSelected;
    public CardView continueBtn;
    public TextView iapTermsConditions;
    /**
     * Set in onCreate; the two log helpers below use it without a null check.
     */
    public FirebaseAnalytics mFirebaseAnaytics;
    public int screenWidth;

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context that LocaleHelper
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Consuming the insets keeps the layout from being padded for the hidden system bars.
        getWindow().getDecorView()
                .setOnApplyWindowInsetsListener((v, insets) -> insets.consumeSystemWindowInsets());
        setContentView(R.layout.activity_no__ads_);
        restoreLinear = findViewById(R.id.restoreLinear);

        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        iapTermsConditions = findViewById(R.id.iapTermsConditions);

        // Only the presence of the extra counts, not its value.
        fromAct = getIntent().hasExtra("fromAct") ? "yes" : "no";
        selectWeek = findViewById(R.id.selectWeek);
        selectYear = findViewById(R.id.selectYear);

        // Created before the listeners are attached, so the continue and restore buttons find it
        // set.
        subcriptionServices = new SubcriptionServices(this, this);
        goHome = findViewById(R.id.goHome);
        mostPopular = findViewById(R.id.mostPopular);
        weekly = findViewById(R.id.weekly);
        finalStartText = findViewById(R.id.finalStartText);
        yearly = findViewById(R.id.yearly);
        yearlyTextView = findViewById(R.id.yearlySelected);
        weekprice = findViewById(R.id.weeklyText);
        noADsSpinner = findViewById(R.id.noADsSpinner);
        ruppesCountSelected = findViewById(R.id.ruppesCountSelected);
        continueBtn = findViewById(R.id.continueBtn);
        // Prices fall back to the layout's own text when ProductPrice has none loaded.
        if (ProductPrice.getProductPrice() != null && ProductPrice.getProductPrice().getYearprice() != null) {
            yearlyTextView.setText(ProductPrice.getProductPrice().getYearprice());
        }
        if (ProductPrice.getProductPrice() != null && ProductPrice.getProductPrice().getWeekprice() != null) {
            weekprice.setText(ProductPrice.getProductPrice().getWeekprice());
        }
        // Applies the same state as the weekly tile listener; the two must stay in step so the
        // default matches a weekly tap.
        checkPlan = "WEEKLY";
        mostPopular.setVisibility(View.GONE);
        finalStartText.setText(R.string.start_free_week);
        if (ProductPrice.getProductPrice() != null && ProductPrice.getProductPrice().getWeekprice() != null) {
            ruppesCountSelected.setText(ProductPrice.getProductPrice().getWeekprice() + getResources().getString(R.string.week));
        }
        selectWeek.setImageResource(R.drawable.circle_white_yes);
        selectYear.setImageResource(R.drawable.circle_white_no);
        yearly.setBackgroundColor(Color.parseColor("#1E1E1E"));
        weekly.setBackgroundColor(Color.parseColor("#343C8A"));
        weekly.setOnClickListener(new No_Ads_Activity$1(this));
        yearly.setOnClickListener(new No_Ads_Activity$2(this));

        continueBtn.setOnClickListener(new No_Ads_Activity$3(this));
        goHome.setOnClickListener(new No_Ads_Activity$4(this));
        restoreLinear.setOnClickListener(new No_Ads_Activity$5(this));
        iapTermsConditions.setOnClickListener(new No_Ads_Activity$6(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // With fromAct no, the back press is ignored and only the close button leaves, through
        // PreHomeActivity. With yes, the caller gets RESULT_OK and an empty result intent.
        if (fromAct != null) {
            if (fromAct.equals("yes")) {
                setResult(Activity.RESULT_OK, new Intent());
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                finish();
            }
        }
    }

    /**
     * Called by the close button on the fromAct yes path; the after-splash helper below is called
     * on the no path.
     */
    public void logBeforeConvertingImageSubScriptionDialog() {
        Bundle cartoonScreen = NativeAdHelpers.createBundle(FirebaseAnalytics.Param.ITEM_NAME, "Before_Cartoon_IAP");
        mFirebaseAnaytics.logEvent("number_of_click_before_cartoon_iap", cartoonScreen);
    }

    /**
     * Opens url in a Custom Tab built with default options.
     */
    private void launchCustomTab(String url) {

        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    public void logAfterSplashSubScriptionDialog() {
        Bundle bundle = NativeAdHelpers.createBundle(FirebaseAnalytics.Param.ITEM_NAME, "After_Splash_IAP");
        mFirebaseAnaytics.logEvent("number_of_click_after_splash_iap", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded on each resume while the service exists.
        if (subcriptionServices != null) {
            subcriptionServices.onResume();
        }
    }

    /**
     * Builds a fresh full-width, centered dialog on each call. setCancelable(false) stops back
     * presses and outside taps from closing it, which leaves the cancel text wired to
     * No_Ads_Activity$7 as the way out.
     */
    final void showRestoreDialog() {
        restoreDialog = new Dialog(this);
        restoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restoreDialog.setContentView(R.layout.restore_dialog);
        restoreDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own drawing visible.
        NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, restoreDialog.getWindow());
        restoreDialog.getWindow().setGravity(Gravity.CENTER);
        restoreDialog.setCancelable(false);
        TextView restore_cancel = restoreDialog.findViewById(R.id.restore_cancel);
        if (restoreDialog != null && !restoreDialog.isShowing()) {
            restoreDialog.show();
        }

        restore_cancel.setOnClickListener(new No_Ads_Activity$7(this));

    }
}
