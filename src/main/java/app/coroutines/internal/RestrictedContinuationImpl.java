/*
 * Base for restricted-suspension continuations, whose context is always the EmptyCoroutineContext
 * singleton. The constructor rejects a completion that carries any other context. A null
 * completion is allowed.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation<Object> paramContinuation) {
        super(paramContinuation);
        // The comparison is by identity with the singleton, so any other context object fails even
        // when it is empty.
        if (paramContinuation != null && paramContinuation.getContext() != EmptyCoroutineContext.INSTANCE)
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
    @Override
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
}
