// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import wrapper.ObjectWrapper;

/** The settings client start-up talks to; with no ad service it only keeps what it is given. */
public final class SettingsClient {
    public AdapterFactory adapterFactory;
    public boolean initialized;

    public void setAdapterFactory(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void initialize() {
        initialized = true;
    }

    public void attach(String adUnitId, ObjectWrapper objectWrapper) {
    }

    public String getVersionString() {
        return "";
    }
}
