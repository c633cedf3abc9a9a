/*
 * Click listener for the weekly plan tile, registered in No_Ads_Activity.onCreate. It sets
 * checkPlan to WEEKLY, which the continue button later reads. It also hides the most-popular badge
 * and switches the check icons and tile colors so the weekly tile gets the highlight color, which
 * is the same look onCreate sets as the default.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.graphics.Color;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.ProductPrice;

public class No_Ads_Activity$1 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$1(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.checkPlan = "WEEKLY";
    activity.mostPopular.setVisibility(View.GONE);
    activity.finalStartText.setText(R.string.start_free_week);
    // The label is rewritten only when a weekly price is loaded; otherwise it keeps what it last
    // showed, such as the yearly text after switching back from the yearly tile.
    if (ProductPrice.getProductPrice() != null && ProductPrice.getProductPrice().getWeekprice() != null) {
       activity.ruppesCountSelected.setText(ProductPrice.getProductPrice().getWeekprice() + activity.getResources().getString(R.string.week));
    }

    activity.selectWeek.setImageResource(R.drawable.circle_white_yes);
    activity.selectYear.setImageResource(R.drawable.circle_white_no);
    activity.yearly.setBackgroundColor(Color.parseColor("#1E1E1E"));
    activity.weekly.setBackgroundColor(Color.parseColor("#343C8A"));
  }
}
