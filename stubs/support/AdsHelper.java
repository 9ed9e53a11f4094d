// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package support;

import android.content.Context;

import app.ads.AdsSettingManager;

/** The SDK's shared start-up helper, also used as the initialization status it reports. */
public class AdsHelper {
    public static AdsHelper sharedInstance;

    public final int version;
    public final AdsSettingManager manager;
    public Context context;

    public AdsHelper(int version) {
        this.version = version;
        this.manager = null;
    }

    public AdsHelper(AdsSettingManager manager) {
        this.version = 0;
        this.manager = manager;
    }

    public void prepare(Context context, String unused) {
        this.context = context;
    }
}
