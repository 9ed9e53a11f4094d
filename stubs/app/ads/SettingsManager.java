// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/** The SDK's remote settings manager interface. */
public interface SettingsManager extends IInterface {
    void setAppSettings(AppSettings appSettings);

    void initialize();

    String getVersionString();

    void requestSignals(String adUnitId, ObjectWrapper objectWrapper);
}
