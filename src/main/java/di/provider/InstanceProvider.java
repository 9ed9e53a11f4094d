/*
 * Provider that returns the instance given at construction on every get, null included.
 */
package di.provider;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {

    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
