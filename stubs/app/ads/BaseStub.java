// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The local (receiving) side of one of the SDK's binder interfaces. */
public abstract class BaseStub extends Binder implements IInterface {
    public final String descriptor;

    protected BaseStub(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
