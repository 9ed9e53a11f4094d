// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import admob.AdEventListener;
import admob.AdLoadFailure;

/** Carries ad request events to the app's listener. */
public class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(AdLoadFailure failure) {
        listener.onAdFailedToLoad(failure);
    }
}
