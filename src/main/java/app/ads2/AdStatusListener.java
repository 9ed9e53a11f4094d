/*
 * Tracks the outcome of a native ad request and copies it into NativeAdLoader's static flags,
 * which populate reads on its next call. On failure it hides the container. On success it marks
 * the ad as loaded and clears requesting only once the loader reports no load in progress. It then
 * hands the shared static ad to the callback.
 */
package app.ads2;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import logging.AdLog;

public class AdStatusListener extends AdListener {

	public final ConstraintLayout container;
	public final NativeAdLoader.NativeAdCallback callback;
	public final NativeAdLoader owner;

	public AdStatusListener(NativeAdLoader owner, ConstraintLayout container, NativeAdLoader.NativeAdCallback callback) {
		this.owner = owner;
		this.container = container;
		this.callback = callback;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
		Log.i("AdsStatus", "admob failed: " + adError.getMessage());
		NativeAdLoader.requesting = false;
		NativeAdLoader.loading = false;
		NativeAdLoader.failed = true;
		container.setVisibility(View.GONE);
	}

	@Override
	public void onAdImpression() {
		Log.i("AdsStatus", " adimpression ");
	}

	@Override
	public void onAdLoaded() {
		NativeAdLoader.loading = true;
		AdLoader loader = owner.adLoader;
		if(loader != null) {
			boolean isLoading;
			try {
				isLoading = loader.service.isLoading();
			} catch (RemoteException e) {
				AdLog.warn("Failed to check if ad is loading.", e);
				isLoading = false;
			}
			// A RemoteException counts as not loading. While a load is still in progress,
			// requesting stays true, so populate will not start a second request.
			if (!isLoading) {
				NativeAdLoader.requesting = false;
			}
		}
		if(callback != null){

			NativeAdLoader.loading =true;
			Log.i("AdsStatus", "admob onAdLoaded: ");
			// Passes the shared static NativeAdLoader.nativeAd, which can still be null, not an ad
			// carried by this event.
			callback.onLoaded(NativeAdLoader.nativeAd);
		}
	}
}
