package n5;

/**
 * A wrapper around a value of type T, as TextSource hands out its text.
 */
public interface h_2<T> {
}
