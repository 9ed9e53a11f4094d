// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.content.Context;

public final class AdsFlags {
    /** Off: this build has no SDK initialization service. */
    public static final Flag<Boolean> initFlag = Flag.of("gads:sdk_initialization_enabled", false);

    /** Loads the flag values; there is no flag service here, so the defaults stand. */
    public static void load(Context context) {
    }
}
