/*
 * Click listener for the yearly plan tile, mirroring the weekly one. It sets checkPlan to YEARLY
 * for the continue button, shows the most-popular badge, and swaps the check icons and tile colors
 * so the yearly tile gets the highlight color.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.graphics.Color;
import android.view.View;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.iap.ProductPrice;

public class No_Ads_Activity$2 implements View.OnClickListener {
  public final No_Ads_Activity activity;

  public No_Ads_Activity$2(No_Ads_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.checkPlan = "YEARLY";
    activity.finalStartText.setText(R.string.start_free_week);
    activity.mostPopular.setVisibility(View.VISIBLE);
    // The label is the yearly price string followed directly by R.string.year; it is skipped when
    // no yearly price is loaded.
    if (ProductPrice.getProductPrice() != null && ProductPrice.getProductPrice().getYearprice() != null) {
       activity.ruppesCountSelected.setText(ProductPrice.getProductPrice().getYearprice() + activity.getResources().getString(R.string.year));
    }

    activity.selectWeek.setImageResource(R.drawable.circle_white_no);
    activity.selectYear.setImageResource(R.drawable.circle_white_yes);
    activity.yearly.setBackgroundColor(Color.parseColor("#343C8A"));
    activity.weekly.setBackgroundColor(Color.parseColor("#1E1E1E"));
  }
}
