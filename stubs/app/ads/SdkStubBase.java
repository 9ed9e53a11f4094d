// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import wrapper.ObjectWrapper;

/** The SDK's ad manager interface as an abstract base. */
public abstract class SdkStubBase {
    public abstract boolean checkSupport(AdRequestParcel adRequestParcel);

    public abstract ObjectWrapper getObjectWrapper();

    public abstract void pause();

    public abstract void getMediaInfo();

    public abstract void resume();

    public abstract AdSessionInfo getSessionInfo();

    public abstract void setAssetListener(AdAssetListener adAssetListener);

    public abstract void setMuted(boolean muted);

    public abstract String getAdapterName();

    public abstract void setSignalsRequest(AdSignalsRequest adSignalsRequest);

    public abstract SettingsData getSettings();

    public abstract void setListener(AdEventListener listener);

    public abstract void setAdViewListener(AdViewListener adViewListener);

    public abstract void setAdCallbackInfo(AdCallbackInfo adCallbackInfo);

    public abstract void setVideoOptions(AdVideoOptions adVideoOptions);

    public abstract void setTestMode(boolean testMode);

    public abstract AdMetadata getMetadata();

    public abstract void setObjectWrapper(ObjectWrapper objectWrapper);

    public abstract void loadAd(AdRequestParcel adRequestParcel, AdLoadListener adLoadListener);

    public abstract void setLoadingDialog(LoadingDialogHolder loadingDialogHolder);

    public abstract void setSessionInfo(AdSessionInfo adSessionInfo);

    public abstract void setAdConfig(AdConfig adConfig);
}
