/*
 * Binder client proxy for a remote advertising-id service. Each call obtains a request Parcel,
 * writes the interface descriptor token and any arguments, then passes it to transactForParcel
 * with a transaction code: 1 reads the id, 2 reads the limit-ad-tracking flag. The caller reads
 * its result from the returned reply and recycles the reply.
 */
package app.advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements IAdvertisingIdService, IInterface {
    public final IBinder binder;

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }
    /**
     * Recycles the request in finally. readException rethrows an error the remote side wrote into
     * the reply, and on a RuntimeException the reply is recycled before rethrowing. On success the
     * caller owns the returned reply and must recycle it.
     */
    public final Parcel transactForParcel(int code, Parcel parcel2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            binder.transact(code, parcel2, parcel, 0);
            parcel.readException();
        } catch (RuntimeException e) {
            parcel.recycle();
            throw e;
        } finally {
            parcel2.recycle();
        }

        return parcel;
    }


    @Override
    public IBinder asBinder() {
        return binder;
    }

    // IAdvertisingIdService methods
    @Override
    public final boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Writes the int 1 as the only argument.
        parcel.writeInt(1);
        Parcel parcel2 = transactForParcel(2, parcel);
        // Any non-zero int in the reply means tracking is limited.
        boolean result = (parcel2.readInt() != 0);
        parcel2.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcel2 = transactForParcel(1, parcel);
        String result = parcel2.readString();
        parcel2.recycle();
        return result;
    }
}
