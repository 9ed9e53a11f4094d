package r9

import kotlin.coroutines.Continuation

/**
 * A scoped coroutine as coroutines2/Results.kt drives it: a continuation that takes the result of
 * its block and returns its next state.
 */
interface o_2<in T> : Continuation<T> {
    /** Completes with [proposedUpdate] once; returns the new state. */
    fun I(proposedUpdate: Any?): Any?
}
