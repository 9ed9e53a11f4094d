// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package wrapper;

import android.os.Binder;
import android.os.IBinder;

/** Wraps one value as an ObjectWrapper. */
public class ValueWrapper<T> extends Binder implements ObjectWrapper {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
