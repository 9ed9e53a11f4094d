package coroutines2

import kotlin.coroutines.Continuation

/** A continuation bound to a dispatcher, whose own toString is safe to call. */
interface DispatchedContinuation<in T> : Continuation<T>
