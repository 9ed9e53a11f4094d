/*
 * Generic interface producing a value of type T on demand.
 */
package app.ads;

public interface Supplier<T> {
    T getValue();
}
