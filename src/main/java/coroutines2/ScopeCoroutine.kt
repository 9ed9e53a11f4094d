package coroutines2

import kotlin.coroutines.Continuation

/**
 * A scoped coroutine as Results.kt drives it: a continuation that takes the result of its block
 * and returns its next state.
 */
interface ScopeCoroutine<in T> : Continuation<T> {
    /** Completes with [proposedUpdate] once; returns the new state. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any?
}
