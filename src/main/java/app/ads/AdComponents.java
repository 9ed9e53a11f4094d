/*
 * Builds one StateStore, one CacheStore and one EventStore per instance and exposes them as final
 * fields, with a shared static instance created when the class loads.
 */
package app.ads;

public final class AdComponents {
    public static final AdComponents instance = new AdComponents();

    public final StateStore stateStore;
    public final CacheStore cacheStore;
    public final EventStore eventStore;
    /** Flags are read through the event store. */
    public final EventStore flagReader;

    public AdComponents() {
        StateStore stateStore = new StateStore();
        CacheStore cacheStore = new CacheStore();
        EventStore eventStore = new EventStore();

        this.stateStore = stateStore;
        this.cacheStore = cacheStore;
        this.eventStore = eventStore;
        // This is the same object as eventStore, not a second store, so anything seen through one
        // field is seen through the other.
        this.flagReader = eventStore;
    }
}
