/*
 * Picks one of three frame category lists from the FROM_FEATURE extra and parses it into the
 * shared SplashActivity.BlendList. It then shows a BlendFrag in frame_container, passing the same
 * extra plus MoveTo as arguments. Category names are read from string resources, while the
 * trending count in the single list comes from CloudDatabase.INSTANCE.catCount. After layout, a
 * banner ad is loaded only when the remote config enables ads, and the banner follows the
 * activity's pause, resume and destroy. Back, from the system or from frame_back, returns to Home
 * with the stack above it cleared.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.AppHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BlendFrag;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlendFrames extends AppCompatActivity {
    /**
     * JSON text of the BLEND category list, built in onCreate; the three list fields stay empty
     * before that.
     */
    public String blendSJson = "";
    /**
     * Same shape as blendSJson but with no trending entry, and every category is marked land.
     */
    public String doubleSJson = "";
    public FrameLayout frame_container;
    public ImageView frame_back;
    public TextView new_frame;
    /**
     * Like blendSJson, except that the trending entry takes its count from the remote config with
     * a different fPath, and romantic is marked portrait.
     */
    public String singleSJson = "";
    /**
     * Stays null until loadBanner gets past its unit-id check, which is why every lifecycle
     * callback tests it first.
     */
    public AdView adViewBanner;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume and destroyed
        // before super.onDestroy.
        if (adViewBanner != null) {
            adViewBanner.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adViewBanner != null) {
            adViewBanner.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adViewBanner != null) {
            adViewBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens before any resource is read, so every getString call in onCreate goes
        // through the context that LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply frame_container, new_frame, frame_back and ad_view_container,
        // because frame_back and adContainerView are dereferenced below without a null check.
        setContentView(R.layout.activity_double);
        frame_container = findViewById(R.id.frame_container);
        new_frame = findViewById(R.id.new_frame);
        frame_back = findViewById(R.id.frame_back);

        // Each name is placed between quotes in the JSON text as is, so it must hold no double
        // quote or backslash, or parsing stops at that entry.
        String catString = getString(R.string.trending);
        String catString2 = getString(R.string.mountain);
        String catString3 = getString(R.string.cake);
        String catString4 = getString(R.string.bike);
        String catString5 = getString(R.string.coffee);
        String catString6 = getString(R.string.village);
        String catString7 = getString(R.string.beach);
        String catString8 = getString(R.string.hoarding);
        String catString9 = getString(R.string.waterfall);
        String catString10 = getString(R.string.wild);
        String catString11 = getString(R.string.romantic);
        String catString12 = getString(R.string.garden);

        // Each entry needs all five keys, because addBlendList reads every one of them. catCount
        // and catOri are kept as text, and there are 12 entries, with trending at 20 and the rest
        // at 14.
        blendSJson = "[\n\t{\"catName\" : \"" + catString + "\", \"catCount\" : \"20\", \"catPath\" : \"trending\", \"catOri\" : \"land\", \"fPath\" : \"aapthi_blend_\"},\n\t{\"catName\" : \"" + catString2 + "\", \"catCount\" : \"14\", \"catPath\" : \"mountain\", \"catOri\" : \"land\", \"fPath\" : \"mountainf_\"},\n\t{\"catName\" : \"" + catString3 + "\", \"catCount\" : \"14\", \"catPath\" : \"cake\", \"catOri\" : \"land\", \"fPath\" : \"cakef_\"},\n\t{\"catName\" : \"" + catString4 + "\", \"catCount\" : \"14\", \"catPath\" : \"bike\", \"catOri\" : \"land\", \"fPath\" : \"bikef_\"},\n\t{\"catName\" : \"" + catString5 + "\", \"catCount\" : \"14\", \"catPath\" : \"coffee\", \"catOri\" : \"portrait\", \"fPath\" : \"coffeef_\"},\n\t{\"catName\" : \"" + catString6 + "\", \"catCount\" : \"14\", \"catPath\" : \"village\", \"catOri\" : \"land\", \"fPath\" : \"villagef_\"},\n\t{\"catName\" : \"" + catString7 + "\", \"catCount\" : \"14\", \"catPath\" : \"beach\", \"catOri\" : \"land\", \"fPath\" : \"beachf_\"},\n\t{\"catName\" : \"" + catString8 + "\", \"catCount\" : \"14\", \"catPath\" : \"hoarding\", \"catOri\" : \"land\", \"fPath\" : \"hoarding_\"},\n\t{\"catName\" : \"" + catString9 + "\", \"catCount\" : \"14\", \"catPath\" : \"waterfall\", \"catOri\" : \"land\", \"fPath\" : \"waterfall_\"},\n\t{\"catName\" : \"" + catString10 + "\", \"catCount\" : \"14\", \"catPath\" : \"wild\", \"catOri\" : \"land\", \"fPath\" : \"wild_\"},\n\t{\"catName\" : \"" + catString11 + "\", \"catCount\" : \"14\", \"catPath\" : \"romantic\", \"catOri\" : \"land\", \"fPath\" : \"love_\"},\n\t{\"catName\" : \"" + catString12 + "\", \"catCount\" : \"14\", \"catPath\" : \"garden\", \"catOri\" : \"land\", \"fPath\" : \"garden_\"}\n]";

        // Count of trending frames comes from the remote config, defaulting to 60
        String loadedCount=CloudDatabase.INSTANCE.catCount;
        // A null or empty remote value falls back to "60". Any other text, numeric or not, goes
        // into the JSON unchanged.
        if(loadedCount!=null && !loadedCount.equals("")){
            loadedCount=CloudDatabase.INSTANCE.catCount;
        }else{
            loadedCount="60";
        }
        singleSJson = "[\n\t{\"catName\" : \"" + catString + "\", \"catCount\" : \"" + loadedCount + "\", \"catPath\" : \"trending\", \"catOri\" : \"land\", \"fPath\" : \"aapthi_frame\"},\n\t{\"catName\" : \"" + catString2 + "\", \"catCount\" : \"14\", \"catPath\" : \"mountain\", \"catOri\" : \"land\", \"fPath\" : \"mountainf_\"},\n\t{\"catName\" : \"" + catString3 + "\",\"catCount\" : \"14\", \"catPath\" : \"cake\", \"catOri\" : \"land\", \"fPath\" : \"cakef_\"},\n\t{\"catName\" : \"" + catString4 + "\",\"catCount\" : \"14\", \"catPath\" : \"bike\", \"catOri\" : \"land\", \"fPath\" : \"bikef_\"},\n\t{\"catName\" : \"" + catString5 + "\",\"catCount\" : \"14\", \"catPath\" : \"coffee\", \"catOri\" : \"portrait\", \"fPath\" : \"coffeef_\"},\n\t{\"catName\" : \"" + catString6 + "\", \"catCount\" : \"14\", \"catPath\" : \"village\", \"catOri\" : \"land\", \"fPath\" : \"villagef_\"},\n\t{\"catName\" : \"" + catString7 + "\",\"catCount\" : \"14\", \"catPath\" : \"beach\", \"catOri\" : \"land\", \"fPath\" : \"beachf_\"},\n\t{\"catName\" : \"" + catString8 + "\", \"catCount\" : \"14\", \"catPath\" : \"hoarding\", \"catOri\" : \"land\", \"fPath\" : \"hoarding_\"},\n\t{\"catName\" : \"" + catString9 + "\", \"catCount\" : \"14\", \"catPath\" : \"waterfall\", \"catOri\" : \"land\", \"fPath\" : \"waterfall_\"},\n\t{\"catName\" : \"" + catString10 + "\", \"catCount\" : \"14\", \"catPath\" : \"wild\", \"catOri\" : \"land\", \"fPath\" : \"wild_\"},\n\t{\"catName\" : \"" + catString11 + "\",  \"catCount\" : \"14\", \"catPath\" : \"romantic\", \"catOri\" : \"portrait\", \"fPath\" : \"love_\"},\n\t{\"catName\" : \"" + catString12 + "\",  \"catCount\" : \"14\", \"catPath\" : \"garden\", \"catOri\" : \"land\", \"fPath\" : \"garden_\"}\n]";

        doubleSJson = "[\n\t{\"catName\" : \"" + catString2 + "\", \"catCount\" : \"14\", \"catPath\" : \"mountain\", \"catOri\" : \"land\", \"fPath\" : \"mountainf_\"},\n\t{\"catName\" : \"" + catString3 + "\",\"catCount\" : \"14\", \"catPath\" : \"cake\", \"catOri\" : \"land\", \"fPath\" : \"cakef_\"},\n\t{\"catName\" : \"" + catString4 + "\",\"catCount\" : \"14\", \"catPath\" : \"bike\", \"catOri\" : \"land\", \"fPath\" : \"bikef_\"},\n\t{\"catName\" : \"" + catString5 + "\",\"catCount\" : \"14\", \"catPath\" : \"coffee\", \"catOri\" : \"land\", \"fPath\" : \"coffeef_\"},\n\t{\"catName\" : \"" + catString6 + "\", \"catCount\" : \"14\", \"catPath\" : \"village\", \"catOri\" : \"land\", \"fPath\" : \"villagef_\"},\n\t{\"catName\" : \"" + catString7 + "\",\"catCount\" : \"14\", \"catPath\" : \"beach\", \"catOri\" : \"land\", \"fPath\" : \"beachf_\"},\n\t{\"catName\" : \"" + catString8 + "\", \"catCount\" : \"14\", \"catPath\" : \"hoarding\", \"catOri\" : \"land\", \"fPath\" : \"hoarding_\"},\n\t{\"catName\" : \"" + catString9 + "\", \"catCount\" : \"14\", \"catPath\" : \"waterfall\", \"catOri\" : \"land\", \"fPath\" : \"waterfall_\"},\n\t{\"catName\" : \"" + catString10 + "\", \"catCount\" : \"14\", \"catPath\" : \"wild\", \"catOri\" : \"land\", \"fPath\" : \"wild_\"},\n\t{\"catName\" : \"" + catString11 + "\",  \"catCount\" : \"14\", \"catPath\" : \"romantic\", \"catOri\" : \"land\", \"fPath\" : \"love_\"},\n\t{\"catName\" : \"" + catString12 + "\",  \"catCount\" : \"14\", \"catPath\" : \"garden\", \"catOri\" : \"land\", \"fPath\" : \"garden_\"}\n]";
        // Without the extra, or with a value other than SINGLE, BLEND or DOUBLE, BlendList keeps
        // its earlier contents and the title stays as set in the layout, but the fragment is still
        // loaded.
        if (getIntent().hasExtra("FROM_FEATURE")) {
            Home.fromFeatureMain = getIntent().getStringExtra("FROM_FEATURE");
            if (getIntent().getStringExtra("FROM_FEATURE").equals("SINGLE")) {
                addBlendList(singleSJson);
                new_frame.setText(R.string.single_frame);
            } else if (getIntent().getStringExtra("FROM_FEATURE").equals("BLEND")) {
                addBlendList(blendSJson);
                new_frame.setText(R.string.blend_frame);
            } else if (getIntent().getStringExtra("FROM_FEATURE").equals("DOUBLE")) {
                addBlendList(doubleSJson);
                new_frame.setText(R.string.double_frame);
            }
        }
        TextView textView = new_frame;
        if (textView != null) {
            // A TextView with marquee ellipsizing scrolls only while it is selected.
            textView.setSelected(true);
        }
        Fragment fragBlend = new BlendFrag();
        Bundle args = new Bundle();
        // fromFeat is null when the extra is absent, while MoveTo falls back to an empty string.
        args.putString("fromFeat", getIntent().getStringExtra("FROM_FEATURE"));
        args.putString("MoveTo", getIntent().hasExtra("MoveTo") ? getIntent().getStringExtra("MoveTo") : "");
        fragBlend.setArguments(args);
        loadFragment(fragBlend);

        frame_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);

        // post runs the check after the pending layout pass, so adContainerView has its size by
        // the time loadBanner hands it to AppHelper.getAdaptiveBannerSize.
        adContainerView.post(() -> {
            // Only the exact text "true" turns ads on; null or any other value hides the
            // container.
            if (CloudDatabase.INSTANCE.adsEnabled != null && CloudDatabase.INSTANCE.adsEnabled.equals("true")) {
                loadBanner();
            } else adContainerView.setVisibility(View.GONE);

        });
    }

    /**
     * Assigned in onCreate; loadBanner reads it only from the posted callback, which runs after
     * that assignment.
     */
    public FrameLayout adContainerView;

    final void loadBanner() {


        // Without a unit id the method returns before creating an AdView, so adViewBanner stays
        // null and the container stays visible but empty.
        if (CloudDatabase.INSTANCE == null || CloudDatabase.INSTANCE.adUnitId == null || CloudDatabase.INSTANCE.adUnitId.equals(""))
            return;

        adViewBanner = new AdView(this);
        adViewBanner.setAdUnitId(CloudDatabase.INSTANCE.adUnitId);

        adContainerView.removeAllViews();
        adContainerView.addView(adViewBanner);

        AdSize adSize = AppHelper.getAdaptiveBannerSize(this, adContainerView);

        // The Mobile Ads SDK needs an AdView to have a size and a unit id before loadAd is called.
        adViewBanner.setAdSize(adSize);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);
    }


    private void addBlendList(String str) {
        // The shared list is cleared first, so it ends up holding only this mode's categories.
        SplashActivity.BlendList.clear();
        // Any parse error or missing key is swallowed. Entries added before the failing one stay
        // in the list, and later ones are skipped.
        try {
            JSONArray list = new JSONArray(str);

            if (list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = new JSONObject(list.getString(i));
                    // BlendBean takes the fields as name, path, count, orientation, prefix, which
                    // differs from their order in the JSON.
                    SplashActivity.BlendList.add(new BlendBean(jsonObject.getString("catName"), jsonObject.getString("catPath"), jsonObject.getString("catCount"), jsonObject.getString("catOri"), jsonObject.getString("fPath")));


                }
            }
        } catch (Throwable th) {
        }
    }


    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment the container holds, so only one BlendFrag is shown
        // there.
        ft.replace( R.id.frame_container, fragment);
        // commit only schedules the transaction, which runs on the main thread after onCreate
        // returns.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Home is started with CLEAR_TOP, so an existing Home on the stack is brought forward and
        // the activities above it are closed. fromSave is passed for Home to read.
        super.onBackPressed();
        Intent intent = new Intent(this, Home.class);
        intent.putExtra("fromSave", "true");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
