package r9

import kotlin.coroutines.Continuation

/** A continuation bound to a dispatcher, whose own toString is safe to call. */
interface e_2<in T> : Continuation<T>
