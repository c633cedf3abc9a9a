/*
 * Click listener for the continue button. It maps checkPlan to a product id, stores that id in
 * produtID and opens the billing connection for it, then logs analytics events. Every event is
 * skipped when the activity has no analytics instance.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.NativeAdHelpers;

public class No_Ads_Activity$3 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$3(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Bundle yearly;
    // Only WEEKLY and YEARLY start billing; any other value skips both branches but still logs the
    // continue event below.
    if (activity.checkPlan.equals("WEEKLY")) {
      activity.produtID = "weekly_sub_id";
      activity.subcriptionServices.getBillingConnection(activity, activity.produtID);
      if (activity.mFirebaseAnaytics != null) {
         yearly = NativeAdHelpers.createBundle("item_name", "IAP_weekly_cliked");
        activity.mFirebaseAnaytics.logEvent("number_of_click_weekly_iap", yearly);
      }
    } else if (activity.checkPlan.equals("YEARLY")) {
      activity.produtID = "yearly_sub_id";
      activity.subcriptionServices.getBillingConnection(activity, activity.produtID);
      if (activity.mFirebaseAnaytics != null) {
         yearly = NativeAdHelpers.createBundle("item_name", "IAP_yearly_cliked");
        activity.mFirebaseAnaytics.logEvent("number_of_click_yearly_iap", yearly);
      }
    }

    // Logged on every tap, after any plan-specific event.
    if (activity.mFirebaseAnaytics != null) {
       yearly = NativeAdHelpers.createBundle("item_name", "IAP_continue_cliked");
      activity.mFirebaseAnaytics.logEvent("number_of_click_continue_iap", yearly);
    }

  }
}
