// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

/** A flag as the SDK's flag lists declare it. */
public final class FlagDefinition<T> extends Flag<T> {
    private FlagDefinition(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static <T> FlagDefinition<T> of(String key, T defaultValue) {
        return new FlagDefinition<>(key, defaultValue);
    }
}
