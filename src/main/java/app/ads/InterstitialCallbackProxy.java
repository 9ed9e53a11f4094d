/*
 * Client-side binder proxy that writes an AdResponse into a parcel and sends it to the remote
 * interstitial callback.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class InterstitialCallbackProxy extends ProxyBase implements InterstitialCallback {
    public InterstitialCallbackProxy(IBinder binder) {
        // This descriptor must match the interface token the remote side checks, or the call is
        // rejected there.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }

    @Override
    public final void notifyResult(AdResponse adResponse) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeParcelable(parcel, adResponse);
        // Transaction code 4 must match the code the remote stub dispatches notifyResult on.
        transactVoid(4, parcel);
    }

}
