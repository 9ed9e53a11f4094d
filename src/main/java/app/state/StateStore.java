package app.state;

/**
 * The store a StateHolder gives read access to.
 */
public interface StateStore {
}
