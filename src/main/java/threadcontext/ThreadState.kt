/*
 * Fixed-size record of thread context elements and the values they replaced, filled in order
 * through index.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The old values of [n] thread context elements, kept to restore them in reverse order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)
    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    /**
     * Next free slot in values and elements, which is also how many have been stored.
     */
    @JvmField
    var index = 0
}
