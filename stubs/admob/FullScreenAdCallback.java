// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** FullScreenContentCallback under the names the app-open callback overrides. */
public abstract class FullScreenAdCallback extends FullScreenContentCallback {
    public void onResult(AdFailure adFailure) {
    }

    public void onAdDismissed() {
    }

    public void onAdShown() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        onResult(adError instanceof AdFailure ? (AdFailure) adError : new AdFailure(adError));
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onAdShown();
    }
}
