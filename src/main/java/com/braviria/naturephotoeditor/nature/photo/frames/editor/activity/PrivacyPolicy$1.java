/*
 * WebView client installed by PrivacyPolicy.onCreate. Because it answers true for every requested
 * URL, the WebView loads none of them and keeps the local policy page.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyPolicy$1 extends WebViewClient {
  public final PrivacyPolicy policy;

  public PrivacyPolicy$1(PrivacyPolicy policy) {
    this.policy = policy;
  }

  // Blocks all navigation away from the bundled page
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }

}
