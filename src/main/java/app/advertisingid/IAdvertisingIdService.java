/*
 * Contract for the remote advertising-id calls that AdvertisingIdServiceProxy marshals over
 * Binder.
 */
package app.advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService extends IInterface {
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException;
}
