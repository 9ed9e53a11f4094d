package app.state;

/**
 * Where a StateHolderImpl's state came from.
 */
public interface StateSource {
}
