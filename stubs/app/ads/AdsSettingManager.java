// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.content.Context;

import support.AdsHelper;

/** The process-wide SDK settings: with no ad service, the client is a local one. */
public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingsClient client;
    /** The request configuration (defaults). */
    public final Object configuration = new Object();
    public AdsHelper status;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void connectClient(Context context) {
        if (client == null) {
            client = new SettingsClient();
        }
    }

    public String getVersionString() {
        return client == null ? "" : client.getVersionString();
    }
}
