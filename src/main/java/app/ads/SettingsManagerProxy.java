/*
 * Client proxy for a remote settings manager: each method fills a parcel and sends it under a
 * fixed transaction code. Only getVersionString reads a reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class SettingsManagerProxy extends ProxyBase implements SettingsManager {
    public SettingsManagerProxy(IBinder binder) {
        // The descriptor must match the interface token the remote side checks.
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final void setAppSettings(AppSettings appSettings) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeInterface(parcel, appSettings);
        // Codes 11, 1, 9 and 6 used here must each match what the remote dispatcher expects for
        // that method.
        transactVoid(11, parcel);
    }

    @Override
    public final void initialize() {
        transactVoid(1, obtainParcel());
    }

    @Override
    public final String getVersionString() {
        Parcel parcel = transactForResult(9, obtainParcel());
        // The reply parcel is recycled right after reading the string, so it must not be touched
        // past this point.
        String str = parcel.readString();
        parcel.recycle();
        return str;
    }

    @Override
    public final void requestSignals(String str, ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        // The string must be written before the wrapper, matching the order in which the remote
        // side reads them.
        obtainParcel.writeString(str);
        ParcelWriter.writeInterface(obtainParcel, objectWrapper);
        transactVoid(6, obtainParcel);
    }
}
