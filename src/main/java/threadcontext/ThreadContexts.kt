/*
 * Installs a coroutine context's ThreadContextElement values on the current thread and later
 * restores them, choosing a path by how many such elements the context holds. updateThreadContext
 * returns a token: NO_THREAD_ELEMENTS when there are none, the single element's previous value, or
 * a ThreadState holding each element with its previous value. restoreThreadContext must receive
 * that same token and the same context, and it undoes multiple elements in reverse order.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS", 2)

// Folds to 0 without thread context elements, to the element itself for a single one, else to their count
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // Worked fold: starting from 0, the first element turns 0 into that element. The second
        // sees a non-Int, takes 1 and returns 2, and the third returns 3.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

@JvmField
val findOne: (ThreadContextElement<Any?>?, CoroutineContext.Element) -> ThreadContextElement<Any?>? =
    { found, element ->
        found ?: (element as? ThreadContextElement<Any?>)
    }

@JvmField
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.values[state.index] = oldValue
        state.elements[state.index] = element as ThreadContextElement<Any?>
        state.index++
    }
    state
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The sentinel is compared by identity, so only the exact object returned by
    // updateThreadContext takes this path.
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no thread context elements
    if (oldState is ThreadState) {
        // slow path -- more than one thread context element
        for (i in oldState.elements.indices.reversed()) {
            // Restoring from the last index down undoes the elements in the reverse of the order
            // in which updateState installed them.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // single-element fast-path
        val element = context.fold<ThreadContextElement<Any?>?>(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as a precomputed count or element, which skips the counting
    // fold.
    val countOrElement = oldState ?: context.fold(0, countAll)
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateState)
        else ->  (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
