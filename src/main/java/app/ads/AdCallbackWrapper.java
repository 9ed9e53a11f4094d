/*
 * Keeps a callbacks.AdCallback in a public final field as a CallbackBase subtype.
 */
package app.ads;

public final class AdCallbackWrapper extends CallbackBase {
    public final callbacks.AdCallback adCallbacks;

    public AdCallbackWrapper(callbacks.AdCallback adCallbacks) {
        this.adCallbacks = adCallbacks;
    }
}
