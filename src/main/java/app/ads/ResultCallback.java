/*
 * Binder interface with one method that delivers an AdResponse to the callback.
 */
package app.ads;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void notifyResult(AdResponse response);
}
