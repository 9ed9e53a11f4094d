/*
 * Key for an element subtype that records a cast function and the root key of its chain of base
 * keys.
 */
package coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class for implementing [CoroutineContext.Key] instances
 * that are associated with the given subtype [E] of [B] element.
 */
public abstract class AbstractCoroutineContextKey<
        B extends CoroutineContext.Element,
        E extends B> implements CoroutineContext.Key<E> {
    public AbstractCoroutineContextKey(
            CoroutineContext.Key<B> baseKey,
            Function1<? super CoroutineContext.Element, ? extends E> safeCast) {

        Intrinsics.checkNotNullParameter(baseKey, "baseKey");

        // The unchecked cast only widens the function's declared input type; the function itself
        // is stored unchanged.
        transform = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Chains collapse to their root: if baseKey is itself such a key, its topKey is taken. For
        // example, C built on B built on A gets topKey A.
        topKey = baseKey instanceof AbstractCoroutineContextKey ? (CoroutineContext.Key<?>) ((AbstractCoroutineContextKey<?, ?>) baseKey).topKey : (CoroutineContext.Key<?>) baseKey;
    }

    public final CoroutineContext.Key<?> topKey;

    public final Function1<CoroutineContext.Element, E> transform;
}
