/*
 * Holds a timestamp, a source, a store and a spec set at construction. The StateHolder getters
 * return the store and spec as given, without checks, so they may be null.
 */
package app.state;

public class StateHolderImpl implements StateHolder {

    public final long timestamp;
    public final StateSource source;
    public final StateStore store;
    public final StateSpec spec;

    public StateHolderImpl(
            long timestamp,
            StateSource source,
            StateStore store,
            StateSpec spec,
            int unusedA,
            int unusedB
    ) {
        this.timestamp = timestamp;
        this.source = source;
        this.store = store;
        this.spec = spec;
    }

    @Override
    public StateStore getStore() {
        return store;
    }

    @Override
    public StateSpec getSpec() {
        return spec;
    }
}
