// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admob;

import com.google.android.gms.ads.LoadAdError;

/** The SDK's LoadAdError with its message as a field, as the app's inlined code reads it. */
public class AdLoadFailure extends LoadAdError {
    public final String message;

    public AdLoadFailure(int code, String message, String domain) {
        super(code, message, domain);
        this.message = message;
    }
}
