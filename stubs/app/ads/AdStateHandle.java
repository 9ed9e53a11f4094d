// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

public final class AdStateHandle implements AdStateHolder {
    public final StubAdController controller;

    public AdStateHandle(StubAdController controller) {
        this.controller = controller;
    }
}
