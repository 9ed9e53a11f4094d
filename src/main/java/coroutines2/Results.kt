/*
 * Helpers for running a suspending block and turning its outcome into a direct value, the
 * suspension marker, or a thrown error. Failures are boxed as Failure so they can be rethrown
 * later.
 */
package coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun createFailure(exception: Throwable): Any = Failure(exception)

fun Any.simpleNameOf(): String = javaClass.simpleName

fun Any.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))

fun <T, R> ScopeCoroutine<in T>.safeResume(param: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?)(param, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Still waiting for the children to complete.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // An exceptional completion is rethrown rather than returned.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun Any?.throwOnFailure() {
    if (this is Failure) throw exception
}

fun Continuation<*>.toStringSafe(): String {
    return when (this) {
        is DispatchedContinuation<*> -> toString()
        else -> {
            val result: Any = try {
                "$this@${hexIdentityHash()}"
            } catch (e: Throwable) {
                createFailure(e)
            }
            (if (exceptionOrNull(result) != null) "${this.javaClass.name}@${hexIdentityHash()}" else result) as String
        }
    }
}
