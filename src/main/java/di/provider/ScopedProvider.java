/*
 * Memoizes a factory's first result with double-checked locking on the provider itself. The
 * unlocked volatile read returns a stored value without locking, and the locked re-read stops a
 * second thread from calling the factory again. The factory reference is dropped once the value is
 * kept.
 */
package di.provider;

import javax.inject.Provider;

/**
 * Provider that asks its factory once and then keeps returning the same value.
 */
@SuppressWarnings({"rawtypes", "unchecked", "VolatileLocalVar"})
public final class ScopedProvider<T> implements Provider<T> {

    // A private sentinel rather than null marks the empty state, so a factory that returns null
    // has its result cached too.
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;

    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    public static Object assertSameValue(Object currentValue, Object initializedValue) {
        if (
                currentValue != UNINITIALIZED
                &&
                currentValue != initializedValue
        ) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                    + " different results: "
                    + currentValue + " & " + initializedValue + ". This is likely due to a"
                    + " circular dependency.");
        }
        return initializedValue;
    }

    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // The lock is reentrant, so a factory that calls back into get on the same
                    // thread may already have stored a value; if that value differs,
                    // assertSameValue throws.
                    result = assertSameValue(value, result);
                    value = result;
                    // The factory is no longer needed once the value is stored
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
