/*
 * Click listener for the close button. Its path depends on fromAct, which onCreate sets to yes
 * when the screen was opened with a fromAct extra.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Intent;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

public class No_Ads_Activity$4 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$4(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.fromAct != null) {
      if (activity.fromAct.equals("yes")) {
        activity.goHome.setVisibility(View.GONE);
        activity.noADsSpinner.setVisibility(View.VISIBLE);
        // With fromAct yes, onBackPressed returns RESULT_OK and finishes; the transition set on
        // the next line replaces the one it sets.
        activity.logBeforeConvertingImageSubScriptionDialog();
        activity.onBackPressed();
        activity.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_up_out);
      } else {
        Intent intent = new Intent(activity, PreHomeActivity.class);
        intent.putExtra("SPLASH", "FROMSPLASH");
        // CLEAR_TOP closes the activities above an existing PreHomeActivity instead of stacking a
        // second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.logAfterSplashSubScriptionDialog();
        activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        activity.finish();
      }
    }

  }
}
