/*
 * Controller that loads nothing: loadAd and the config setters do nothing, setListener only stores
 * the listener, and getStateHolder wraps this controller in a new AdStateHandle.
 */
package app.ads;

public final class StubAdController extends AdControllerBase {
    public AdEventListener listener;

    @Override
    public final void loadAd(String adHtml, AdDataReceiver dataReceiver, AdListenerBinder listenerBinder) {
    }

    @Override
    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setFeatureConfig(AdFeatureConfig featureConfig) {
    }

    @Override
    public final void setAdOptions(AdOptions adOptions) {
    }

    @Override
    public final AdStateHolder getStateHolder() {
        // Each call makes a new handle, so two calls give distinct objects over the same
        // controller.
        return new AdStateHandle(this);
    }
}
