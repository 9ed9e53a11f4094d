// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The local side of the SDK's ad callback binder. */
public abstract class CallbackBase extends Binder implements IInterface {
    public CallbackBase() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
