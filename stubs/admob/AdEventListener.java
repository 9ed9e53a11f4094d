// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admob;

/** The SDK's AdListener: events of an ad request; only onAdFailedToLoad is ever called here. */
public abstract class AdEventListener {
    public AdEventListener() {
    }

    public void onAdFailedToLoad(AdLoadFailure adLoadFailure) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
