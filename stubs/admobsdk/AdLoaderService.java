// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import app.ads.AdRequestParcel;

/** The SDK's ad loader service: with no ad service, every load fails, reported later on the main looper. */
public class AdLoaderService {
    private final AdListenerWrapper adListener;
    private boolean loading;

    AdLoaderService(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        loading = true;
        LoadAdError.postFailure(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noAd());
            }
        });
    }

    public boolean isLoading() throws RemoteException {
        return loading;
    }
}
