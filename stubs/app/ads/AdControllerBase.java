// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

public abstract class AdControllerBase {
    public abstract void loadAd(String adHtml, AdDataReceiver dataReceiver, AdListenerBinder listenerBinder);

    public abstract void setListener(AdEventListener listener);

    public abstract void setFeatureConfig(AdFeatureConfig featureConfig);

    public abstract void setAdOptions(AdOptions adOptions);

    public abstract AdStateHolder getStateHolder();
}
