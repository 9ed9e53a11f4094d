/*
 * Keeps an ads.RequestSettings in a public final field as a RequestBase subtype.
 */
package app.ads;

public final class AdRequestWrapper extends RequestBase {
    public final ads.RequestSettings delegate;

    public AdRequestWrapper(ads.RequestSettings delegate) {
        this.delegate = delegate;
    }
}
