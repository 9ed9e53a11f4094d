// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

/** A named SDK flag with its default value. */
public class Flag<T> {
    public final String key;
    public final T defaultValue;

    protected Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Flag<T> of(String key, T defaultValue) {
        return new Flag<>(key, defaultValue);
    }
}
