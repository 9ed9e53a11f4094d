/*
 * Base state object for suspend functions: it carries a coroutine context and holds an intercepted
 * form of itself. The context comes from the constructor or from the completion, and getContext
 * requires it to be non-null. releaseIntercepted hands a stored intercepted continuation back to
 * the context's ContinuationInterceptor and then puts CompletedContinuation.INSTANCE in its place.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {


    /**
     * Holds the intercepted continuation once one is stored. It is transient, so it is not
     * serialized, and releaseIntercepted overwrites it with the completed marker.
     */
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    /**
     * Takes the completion's context. A null completion leaves context null, and getContext then
     * throws.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
        context = completion == null ? null : completion.getContext();
    }

    public final CoroutineContext context;

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        // Throws when neither constructor supplied a context.
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is released when no continuation was stored, or when the stored one is this
        // object itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this.context;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            // The context must hold an interceptor whenever a separate intercepted continuation
            // exists; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        // Set even when nothing was released, so the field never keeps the old intercepted
        // continuation.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
