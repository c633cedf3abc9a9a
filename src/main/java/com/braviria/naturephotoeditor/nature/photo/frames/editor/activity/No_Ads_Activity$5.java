/*
 * Click listener for the restore link. It asks the subscription service to check purchase history,
 * then reads the stored ownership flag and either marks ads as removed or shows the restore
 * dialog.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.content.Context;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;

public class No_Ads_Activity$5 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  @Override
  public void onClick(View view) {
    if (activity.subcriptionServices != null) {
       activity.subcriptionServices.checkPurchaseHistory(activity);
    }

    // A missing ITEM_OWNED flag reads as false, which opens the restore dialog.
    No_Ads_Activity.sharedPrefer = activity.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE);
    activity.adspurchased = No_Ads_Activity.sharedPrefer.getBoolean("ITEM_OWNED", false);
    // When the item is owned, the shared CommonMethods instance has its flags reset and adsRemoved
    // set, and no dialog is shown.
    if (activity.adspurchased) {
      CommonMethods.INSTANCE.resetFlags();
      CommonMethods.INSTANCE.adsRemoved = true;
    } else {
       activity.showRestoreDialog();
    }

  }

  public No_Ads_Activity$5(No_Ads_Activity activity) {
    this.activity = activity;
  }
}
