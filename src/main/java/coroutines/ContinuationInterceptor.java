package coroutines;

/**
 * Interceptor of coroutine continuations.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * A single shared key; PlusFold looks the interceptor up by this instance.
         */
        public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
    }

    /**
     * An interface field, so it is implicitly public static final. It is set once from
     * initialValue() and is always 0.
     */
    int initialValue = initialValue();

    static int initialValue() {
        return 0;
    }

    /**
     * Returns a wrapper continuation for the given [continuation].
     */
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * Invoked when [Continuation] releases intercepted [continuation]. See [interceptContinuation] for details.
     */
    void releaseInterceptedContinuation(Continuation<?> continuation);
}
