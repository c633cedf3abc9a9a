// Stand-in for the Google Mobile Ads SDK (AdMob), not served here: see README "Stand-ins (stubs/)".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
