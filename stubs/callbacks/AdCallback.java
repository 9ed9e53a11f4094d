// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package callbacks;

/** The public ad callback the SDK wraps for its binder. */
public interface AdCallback {
}
