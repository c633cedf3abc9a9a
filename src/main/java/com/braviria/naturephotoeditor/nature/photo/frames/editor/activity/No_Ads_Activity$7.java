/*
 * Click listener for the restore dialog's cancel text. It dismisses the dialog only when one
 * exists and is showing, so repeated taps do nothing.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.view.View;

public class No_Ads_Activity$7 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$7(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.restoreDialog != null) {
      if (activity.restoreDialog.isShowing()) {
         activity.restoreDialog.dismiss();
      }

    }
  }
}
