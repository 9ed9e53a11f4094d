// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package logging;

import android.util.Log;

/** The SDK's client logger as the start-up code names it (same tag as AdLog). */
public final class AdsLog {
    public static void info(String message) {
        Log.i(AdLog.TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        AdLog.error(message, throwable);
    }
}
