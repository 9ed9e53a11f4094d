// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package wrapper;

import android.os.IInterface;

/** An object passed across the SDK's binder boundary. */
public interface ObjectWrapper extends IInterface {
}
