package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    <E extends Element> E get(Key<E> key);

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    CoroutineContext minusKey(Key<?> key);

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E extends Element> {
    }

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a context by itself.
     */
    interface Element extends CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        Key<?> getKey();

        @Override
        <E extends Element> E get(CoroutineContext.Key<E> key);

        /**
         * Shared implementations for a context made of one element, where the element is the whole
         * context.
         */
        final class ElementDefaults {
            public static <R> R foldElement(Element element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {

                Intrinsics.checkNotNullParameter(element, "this");

                Intrinsics.checkNotNullParameter(operation, "operation");

                // A single element is folded exactly once.
                return (R) operation.invoke(initial, element);
            }

            public static <E extends Element> E getElement(Element element, CoroutineContext.Key<E> key) {
                Intrinsics.checkNotNullParameter(element, "this");

                Intrinsics.checkNotNullParameter(key, "key");

                // Keys are compared with areEqual, and the match is returned cast to the key's
                // element type.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKeyElement(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(element, "this");

                Intrinsics.checkNotNullParameter(key, "key");

                // Removing the element's own key leaves the empty singleton. Any other key returns
                // the same instance, which CombinedContext.minusKey relies on for its identity
                // check.
                return Intrinsics.areEqual(element.getKey(),
                        key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plusElement(Element element,
                                                       CoroutineContext context) {

                Intrinsics.checkNotNullParameter(element, "this");

                Intrinsics.checkNotNullParameter(context, "context");

                return CoroutineContext.DefaultsHolder.plusContext(element, context);
            }
        }
    }

    final class DefaultsHolder {

        /**
         * Adds the elements of context to left one at a time, and on a key clash the element from
         * context wins. Adding the empty singleton returns left unchanged.
         */
        public static CoroutineContext plusContext(CoroutineContext left,
                                                   CoroutineContext context) {

            Intrinsics.checkNotNullParameter(context, "context");

            return context == EmptyCoroutineContext.INSTANCE ? left : (CoroutineContext) context.fold(left, PlusFold.INSTANCE);
        }

        public static final class PlusFold extends Lambda implements Function2 {
            public PlusFold() {
                super(2);
            }

            public static final PlusFold INSTANCE = new PlusFold();

            @Override
            public Object invoke(Object acc, Object element) {
                CoroutineContext acc1 = (CoroutineContext) acc;
                CoroutineContext.Element element1 = (CoroutineContext.Element) element;
                Intrinsics.checkNotNullParameter(acc1, "acc");
                Intrinsics.checkNotNullParameter(element1, "element");
                // Any element with the same key is removed first, so keys stay unique and the new
                // element replaces it.
                CoroutineContext remaining = acc1.minusKey(element1.getKey());
                // When nothing remains, the element alone is the result, never a CombinedContext
                // with an empty side.
                if (remaining == EmptyCoroutineContext.INSTANCE) {
                    return element1;
                } else {
                    // the interceptor is always kept as the last element
                    ContinuationInterceptor interceptor = remaining.get(ContinuationInterceptor.Key.INSTANCE);
                    if (interceptor == null) {
                        return new CombinedContext(remaining, element1);
                    } else {
                        // The interceptor ends up outermost, where get finds it in one step. For
                        // example, [a, I] plus b gives [a, b, I].
                        CoroutineContext left = remaining.minusKey(ContinuationInterceptor.Key.INSTANCE);
                        // If only the interceptor was left, the result is [element, interceptor].
                        return left == EmptyCoroutineContext.INSTANCE ? new CombinedContext(element1,
                                interceptor) : new CombinedContext(new CombinedContext(left, element1), interceptor);
                    }
                }
            }
        }
    }
}
