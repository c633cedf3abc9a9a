/*
 * Click listener for the terms link that opens the PrivacyPolicy screen with a slide-up animation;
 * PrivacyPolicy's back handler plays the opposite slide.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class No_Ads_Activity$6 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$6(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, PrivacyPolicy.class);
    activity.startActivity(intent);
    // Called right after startActivity so the animation applies to that transition.
    activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
  }
}
