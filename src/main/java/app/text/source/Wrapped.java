package app.text.source;

/**
 * A wrapper around a value of type T, as TextSource hands out its text.
 */
public interface Wrapped<T> {
}
