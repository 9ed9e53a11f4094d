// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** The SDK's binder ad listener. */
public interface AdEventListener extends IInterface {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
