// Stand-in for Google Mobile Ads: events of an ad request (only onAdFailedToLoad is ever called here,
// since no ad loads).
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
