/*
 * Stores its key and delegates get, fold, minusKey and plus to the shared ElementDefaults helpers,
 * so a single element works as a one-entry context.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for [CoroutineContext.Element] implementations.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {

        // A null key throws at once instead of being stored.
        Intrinsics.checkNotNullParameter(key, "key");

        this.key = key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Returns this element only when its key equals the requested key, otherwise null.
        return CoroutineContext.Element.ElementDefaults.getElement(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Applies the operation once, to the initial value and this element.
        return CoroutineContext.Element.ElementDefaults.foldElement(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Returns the empty context when the key matches, otherwise this element unchanged.
        return CoroutineContext.Element.ElementDefaults.minusKeyElement(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementDefaults.plusElement(this, context);
    }

    private final CoroutineContext.Key<?> key;

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }
}
