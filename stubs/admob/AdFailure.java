// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admob;

import com.google.android.gms.ads.AdError;

/** The SDK's AdError under the name the app-open callback uses. */
public class AdFailure extends AdError {
    public AdFailure(AdError adError) {
        super(adError.getCode(), adError.getMessage(), adError.getDomain());
    }
}
