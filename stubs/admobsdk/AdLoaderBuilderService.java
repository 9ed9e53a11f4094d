// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import android.os.RemoteException;

/** The SDK's ad loader builder service (a binder in the real SDK): keeps what the builder is given. */
public class AdLoaderBuilderService {
    public NativeAdListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;
    public NativeOptions nativeOptions;

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeOptions options) throws RemoteException {
        nativeOptions = options;
    }

    public AdLoaderService build() {
        return new AdLoaderService(adListener);
    }
}
