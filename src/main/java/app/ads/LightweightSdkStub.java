/*
 * Fallback SDK implementation for when Google Play services cannot serve the ad: checkSupport logs
 * an error, posts an UnsupportedRunnable to the main thread and reports false. Every other method
 * except setListener either does nothing or returns null. setListener is the only method that
 * keeps state, storing the AdEventListener in a public field that the posted runnable can reach
 * through the stub passed to it.
 */
package app.ads;

import wrapper.ObjectWrapper;

public final class LightweightSdkStub extends SdkStubBase {
    /**
     * Null until setListener is called; public so code holding this stub can read it.
     */
    public AdEventListener listener;

    @Override
    public final boolean checkSupport(AdRequestParcel adRequestParcel) {
        logging.AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the work to the main thread, so it runs after checkSupport has already
        // returned rather than inside the caller's stack.
        MainThreadHandler.HANDLER.post(new tasks.UnsupportedRunnable(this));
        // Returning false tells the caller this request cannot be handled by this implementation.
        return false;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        // No wrapped object is provided by this implementation.
        return null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void getMediaInfo() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final AdSessionInfo getSessionInfo() {
        return null;
    }

    @Override
    public final void setAssetListener(AdAssetListener adAssetListener) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final String getAdapterName() {
        return null;
    }

    @Override
    public final void setSignalsRequest(AdSignalsRequest adSignalsRequest) {
    }

    @Override
    public final SettingsData getSettings() {
        return null;
    }

    @Override
    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setAdViewListener(AdViewListener adViewListener) {
    }

    @Override
    public final void setAdCallbackInfo(AdCallbackInfo adCallbackInfo) {
    }

    @Override
    public final void setVideoOptions(AdVideoOptions adVideoOptions) {
    }

    @Override
    public final void setTestMode(boolean z) {
    }

    @Override
    public final AdMetadata getMetadata() {
        return null;
    }

    @Override
    public final void setObjectWrapper(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel, AdLoadListener adLoadListener) {
    }

    @Override
    public final void setLoadingDialog(LoadingDialogHolder loadingDialogHolder) {
    }

    @Override
    public final void setSessionInfo(AdSessionInfo adSessionInfo) {
    }

    @Override
    public final void setAdConfig(AdConfig adConfig) {
    }
}
