/*
 * Loads and renders a native ad in two passes, using static flags shared with AdStatusListener.
 * With no ad loaded, populate builds an AdLoader for the chosen unit, attaches listeners and
 * options, and starts a request. A later call either consumes a failure and hides the slot, or,
 * once the listener has set loading, inflates a layout into large_container and binds the static
 * nativeAd's assets. show gates all of this on the ad source and the ads-disabled flag. Because
 * the flags and nativeAd are static, every instance shares one ad.
 */
package app.ads2;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import admobsdk.AdListenerWrapper;
import admobsdk.AdRequestData;
import admobsdk.NativeAdImpl;
import admobsdk.NativeAdListenerWrapper;
import admobsdk.NativeOptions;
import admobsdk.RequestBuilder;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import utils.ClickGuard;
import utils.Permissions;

import listeners.NativeAdReceiver;

import logging.AdLog;

public class NativeAdLoader {

	public interface NativeAdCallback {
		void onLoaded(NativeAd nativeAd);
	}
    public AdLoader adLoader = null;
	public static NativeAd nativeAd;
	/**
	 * Becomes true when a load succeeds. populate resets it both when it starts a request and
	 * after it renders.
	 */
	public static boolean loading = false;
	public static boolean requesting = false;
	/**
	 * Set by the listener or by a failed loadAd call. populate clears it on a later pass.
	 */
	public static boolean failed = false;
	public final Activity activity;

	public NativeAdLoader(Activity activity) {
		this.activity = activity;
	}

	public void show(ConstraintLayout parent, FrameLayout large_container, TextView admobNativeView, int native_index, int admob_native, NativeAdCallback f) {
		// With adSource 0 or ads disabled, control falls through to hide all three views.
		if (Permissions.adSource != 0 && !ClickGuard.adsDisabled) {
			// ad enabled
			switch (native_index) {
				// Indexes 0 and 2, and any unmatched value, break out of the switch and hide the
				// views just like the disabled case.
				case 0:

					break;
				case 1:
					populate(parent, large_container,admobNativeView, false, admob_native,f);
					return;
				case 2:


					break;
				case 3:
					// admob true here means a failure hides large_container rather than parent.
					populate(parent, large_container,admobNativeView, true, admob_native,f);

					return;
			}
		}
		large_container.setVisibility(View.GONE);
		parent.setVisibility(View.GONE);
		admobNativeView.setVisibility(View.GONE);

	}
	public void populate(ConstraintLayout parent, FrameLayout large_container, TextView admobNativeView, boolean admob, int admob_native, NativeAdCallback f) {
		// Any source that is not 1 and is below 3 skips straight to hiding parent at the end.
		if (Permissions.adSource == 1 || Permissions.adSource >= 3) {
			// Nothing has loaded yet, so this branch starts a request or handles an earlier one,
			// and it always returns without rendering.
			if (!loading) {
				if (!requesting) {
					if (Permissions.adSource == 1 || Permissions.adSource >= 3) {
						// admob
						requesting = true;
						failed = false;
						loading = false;

						AdLoader.Builder builder ;
						// Units map as follows: admob_native 1 uses unit 1, values 2 through 7 use
						// unit 2, and anything else, including 0, falls back to unit 1.
						if(admob_native == 1){
							 builder =  new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_1");
						}else if(admob_native == 2){
							 builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}
						else if(admob_native == 3){
							builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}

						else if(admob_native == 4){
							builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}


						else if(admob_native == 5){
							builder= new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}

						else if(admob_native ==6){
							builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}
						else if(admob_native ==7){
							builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_2");
						}
						else{
							builder = new AdLoader.Builder(activity, "YOUR_AD_UNIT_ID_1");
						}


						// Cleared so that an ad from an earlier request is not rendered for this
						// one.
						nativeAd = null;
						try {
							// Each listener or option setup failure is only logged, and the loader
							// is still built.
							builder.service.addNativeAdListener(new NativeAdListenerWrapper(NativeAdReceiver.INSTANCE));
						} catch (RemoteException e) {
							AdLog.warn("Failed to add google native ad listener", e);
						}
						AdStatusListener statusListener = new AdStatusListener(this, parent, f);
						try {
							builder.service.setAdListener(new AdListenerWrapper(statusListener));
						} catch (RemoteException e) {
							AdLog.warn("Failed to set AdListener.", e);
						}
						try {
							builder.service.setNativeAdOptions(new NativeOptions(4, false, -1, false, 1, null, false, 0));
						} catch (RemoteException e) {
							AdLog.warn("Failed to specify native ad options", e);
						}
						adLoader = builder.build();
						RequestBuilder requestBuilder = new RequestBuilder();
						requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
						AdRequestData request = new AdRequestData(requestBuilder);
						try {
							adLoader.service.loadAd(adLoader.requestMapper.map(adLoader.context, request));
						} catch (RemoteException e) {
							AdLog.error("Failed to load ad.", e);
							// Counted as a failed load, so a later populate call retries.
							requesting = false;
							failed = true;
						}
					}
				} else {
					// Consumes a failure reported by the listener. It hides parent when admob is
					// false, or large_container when admob is true, and clears requesting so the
					// next call retries.
					if (failed) {
						failed = false;
						requesting = false;

						if (!admob) {
							parent.setVisibility(View.GONE);
						} else {
							large_container.setVisibility(View.GONE);
						}
					}
				}

				// failed can only be true here when loadAd just threw in this same call. With
				// admob true it is cleared at once; with admob false it stays set until the next
				// request resets it.
				if (admob && failed) {
					failed = false;
					requesting = false;
				}
				return;
			}
			// Rendering waits until the window's root view is shown. Until then loading stays
			// true, so a later call can still render.
			final View view = activity.getWindow().getDecorView().getRootView();
			if (!view.isShown()) {
				return;
			}
			// render loaded ad
			admobNativeView.setVisibility(View.GONE);
			// Reset so that the next populate call starts a fresh request instead of rendering
			// this ad again.
			loading = false;
			if (nativeAd != null) {
				parent.setVisibility(View.VISIBLE);
				large_container.setVisibility(View.VISIBLE);

				NativeAdView adView;

                // admob_native 0 inflates the large layout, and any other value inflates the
                // banner layout.
                if(admob_native==0){
                    adView = (NativeAdView) LayoutInflater.from(activity)
                            .inflate(R.layout.ad_unified_large, null);
                }else{
                    adView = (NativeAdView) LayoutInflater.from(activity)
                            .inflate(R.layout.admob_native_banner, null);
                }
				large_container.setVisibility(View.VISIBLE);
				// Clearing the container first keeps repeated renders from stacking views.
				large_container.removeAllViews();
				large_container.addView(adView);
				adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
				adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
				adView.setBodyView(adView.findViewById(R.id.ad_body));
				adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
				adView.setIconView(adView.findViewById(R.id.ad_app_icon));


				if (adView.getHeadlineView() != null) {
					TextView headlineView = (TextView) adView.getHeadlineView();
					String headline = null;
					try {
						// The cast assumes nativeAd is a NativeAdImpl. On a RemoteException the
						// headline text is set to null.
						headline = ((NativeAdImpl) nativeAd).delegate.getHeadline();
					} catch (RemoteException e) {
						AdLog.error("", e);
					}
					headlineView.setText(headline);
					adView.getHeadlineView().setSelected(true);
				}

				if (adView.getBodyView() != null) {
					// A missing body or call-to-action is made INVISIBLE, not GONE, so it keeps
					// its layout space.
					if (nativeAd.getBody() == null) {
						adView.getBodyView().setVisibility(View.INVISIBLE);
					} else {
						adView.getBodyView().setVisibility(View.VISIBLE);
						((TextView) adView.getBodyView()).setText(nativeAd.getBody());
					}
				}
				if (adView.getCallToActionView() != null) {
					if (nativeAd.getCallToAction() == null){
						adView.getCallToActionView().setVisibility(View.INVISIBLE);
					} else {
						adView.getCallToActionView().setVisibility(View.VISIBLE);
						((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
					}
				}

				if (adView.getIconView() != null) {
					NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
					if (adImpl.icon == null) {
						adView.getIconView().setVisibility(View.INVISIBLE);
					} else {
						((ImageView) adView.getIconView()).setImageDrawable(
								adImpl.icon.drawable);
						adView.getIconView().setVisibility(View.VISIBLE);
					}
				}

				// If an advertiser view is present, it gets the text but is hidden in every case.
				if (adView.getAdvertiserView() != null) {
					if (nativeAd.getAdvertiser() != null) {
						((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
					}
					adView.getAdvertiserView().setVisibility(View.GONE);
				}

				// Called after every asset view has been bound to the ad.
				adView.setNativeAd(nativeAd);
				return;
			}
		}
		// Reached for unsupported sources, or when loading was true but nativeAd was null.
		parent.setVisibility(View.GONE);
	}
}
