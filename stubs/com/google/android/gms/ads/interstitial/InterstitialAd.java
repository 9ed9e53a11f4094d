// Stand-in for Google Mobile Ads: an interstitial ad. load() always reports a failure, so no ad is
// ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // As in AppOpenAd, only the callback is used, while the SDK may instead call onAdLoaded.
        LoadAdError.postFailure(() -> loadCallback.onAdFailedToLoad(LoadAdError.noAd()));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
