// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

/** The SDK's interstitial result callback: a ResultCallback under the name its proxy uses. */
public interface InterstitialCallback extends ResultCallback {
}
