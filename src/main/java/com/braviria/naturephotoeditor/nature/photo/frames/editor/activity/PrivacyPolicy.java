/*
 * Screen that shows a privacy policy HTML file from the app's assets in a WebView sized to fit the
 * screen. Link navigation is cancelled by PrivacyPolicy$1, and back plays a slide-down animation.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView myWebView = findViewById(R.id.webView);
        myWebView.loadUrl("file:///android_asset/blackhash_privacy_policy.html");

        WebSettings webSettings = myWebView.getSettings();
        // A wide viewport plus overview mode lays the page out at its full width and then zooms
        // out so that width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        myWebView.setInitialScale(1);
        webSettings.setDisplayZoomControls(false);


        myWebView.setWebViewClient(new PrivacyPolicy$1(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed finishes the activity, so it sets that exit animation.
        overridePendingTransition(R.anim.slide_down_in, R.anim.slide_up_out);
    }
}
