package coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun createFailure(exception: Throwable): Any = z8.e_2.a_2(exception)

fun Any.simpleNameOf(): String = javaClass.simpleName

fun Any.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))

fun <T, R> r9.o_2<in T>.safeResume(param: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?)(param, this)
    } catch (e: Throwable) {
        p9.s_2(e, false, 2)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = I(result)
    // Still waiting for the children to complete.
    if (state === p9.d1_2.b) return COROUTINE_SUSPENDED
    // A failed state rethrows the exception it holds to the caller.
    if (state is p9.s_2) throw state.a
    return p9.d1_2.a(state)
}

fun Any?.throwOnFailure() {
    if (this is z8.e_2.a_2) throw m
}

fun Continuation<*>.toStringSafe(): String {
    return when (this) {
        is r9.e_2<*> -> toString()
        else -> {
            // toString of an arbitrary continuation may throw; the class name with the identity
            // hash is the fallback text.
            val result: Any = try {
                "$this@${hexIdentityHash()}"
            } catch (e: Throwable) {
                createFailure(e)
            }
            (if (z8.e_2.a(result) != null) "${this.javaClass.name}@${hexIdentityHash()}" else result) as String
        }
    }
}
