// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package tasks;

import android.os.RemoteException;

import app.ads.LightweightSdkStub;
import logging.AdLog;

/** Tells the lightweight SDK's listener that the ad failed to load (internal error). */
public final class UnsupportedRunnable implements Runnable {
    private final LightweightSdkStub stub;

    public UnsupportedRunnable(LightweightSdkStub stub) {
        this.stub = stub;
    }

    @Override
    public void run() {
        if (stub.listener != null) {
            try {
                stub.listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
