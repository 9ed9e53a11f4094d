package app.state;

/**
 * Describes a state held by a StateHolder.
 */
public interface StateSpec {
}
