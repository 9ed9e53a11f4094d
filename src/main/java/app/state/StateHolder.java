package app.state;

/**
 * Read access to a StateStore and its StateSpec.
 */
public interface StateHolder {

    StateStore getStore();

    StateSpec getSpec();
}
