// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

/** Reads flags: with no flag service here, each flag has its default value. */
public class EventStore {
    public EventStore() {
    }

    public <T> T read(Flag<T> flag) {
        return flag.defaultValue;
    }
}
