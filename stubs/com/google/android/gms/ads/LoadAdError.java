// Stand-in for Google Mobile Ads: the error every load reports, since this build has no ad service.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** ERROR_CODE_NO_FILL of the real SDK. */
    static final int NO_FILL = 3;

    /**
     * The SDK's constructor also takes a cause and response info, which this stub lacks.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load ends here: the failure is reported later on the main looper, as the SDK does. */
    public static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static LoadAdError noAd() {
        return new LoadAdError(NO_FILL, "No ad to show: this build has a stand-in for Google Mobile Ads.",
                "com.google.android.gms.ads");
    }
}
