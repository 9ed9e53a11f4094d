/*
 * Singleton listener that keeps each loaded native ad in a static field of NativeAdLoader.
 */
package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.NativeAdLoader;

/**
 * Receives each loaded native ad and stores it as NativeAdLoader's shared ad, before the ad
 * listener's onAdLoaded passes it on to the screen.
 */
public final class NativeAdReceiver implements NativeAd.OnNativeAdLoadedListener {
	/**
	 * The only instance; the private constructor stops others from being made.
	 */
	public static final NativeAdReceiver INSTANCE = new NativeAdReceiver();

	private NativeAdReceiver() {
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		// Each new ad replaces the one held before.
		NativeAdLoader.nativeAd = nativeAd;
	}
}
