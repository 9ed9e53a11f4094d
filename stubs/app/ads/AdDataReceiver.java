// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

public interface AdDataReceiver {
}
