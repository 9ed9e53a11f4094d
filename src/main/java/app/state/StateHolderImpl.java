package app.state;

import i0.l_2;

public class StateHolderImpl implements StateHolder {

    public final long timestamp;
    public final StateSource source;
    public final l_2 store;
    public final StateSpec spec;

    /**
     * unusedA and unusedB are never stored. timestamp and source are stored but not exposed
     * through StateHolder.
     */
    public StateHolderImpl(
            long timestamp,
            StateSource source,
            l_2 store,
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
    public l_2 getStore() {
        return store;
    }

    @Override
    public StateSpec getSpec() {
        return spec;
    }
}
