/*
 * Context with no elements, shared as INSTANCE. get finds nothing, fold returns the initial value
 * untouched, plus returns the other context and minusKey returns itself. Other code detects
 * emptiness by comparing against INSTANCE by reference, as CombinedContext.minusKey does.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public EmptyCoroutineContext() {
    }

    @Override
    public <E extends Element> E get(CoroutineContext.Key<E> key) {

        Intrinsics.checkNotNullParameter(key, "key");

        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {

        Intrinsics.checkNotNullParameter(operation, "operation");

        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {

        Intrinsics.checkNotNullParameter(context, "context");

        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {

        Intrinsics.checkNotNullParameter(key, "key");

        return this;
    }

    @Override
    public int hashCode() {
        // Constant 0, because every empty context is equal in content.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * The singleton that emptiness checks compare against by reference; a separately constructed
     * instance would not match those checks.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
}
