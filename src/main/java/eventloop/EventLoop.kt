/*
 * Coroutine dispatcher base that counts its users and keeps its own ring-buffer queue of tasks.
 * dispatchUnconfined appends a task at the tail, creating the queue on first use and doubling it
 * as soon as it fills. processUnconfinedEvent takes one task from the head and runs it on the
 * calling thread. incrementUseCount and decrementUseCount move one packed count by delta. shutdown
 * runs when the count falls to zero or below, but only after a user that is not unconfined has
 * registered.
 */
package eventloop

import kotlinx.coroutines.CoroutineDispatcher

// Use-counted loop that also holds a queue of tasks run on it directly.
abstract class EventLoop : CoroutineDispatcher() {
    // Use count: an unconfined user adds 1 shl 32, any other user adds 1.
    @JvmField
    var useCount = 0L
    // Set once a user that is not unconfined has registered.
    @JvmField
    var shared = false
    /**
     * Created by the first dispatchUnconfined; until then processUnconfinedEvent returns false at
     * once.
     */
    @JvmField
    var p: ArrayQueue<h0_2<*>>? = null

    open fun shutdown() {}

    fun dispatchUnconfined(task: h0_2<*>) {
        val queue = p ?:
        ArrayQueue<h0_2<*>>().also { p = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the tail, so the array length must stay a power of two.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // After an insert, a tail that meets the head means every slot is used, so the queue grows
        // right away and is never left full; in every other state head equal to tail means empty.
        if (queue.c == head) {
            // Full: double the capacity and lay the elements out from the head onwards.
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // E.g. length 8 and head 3: slots 3..7 move to 0..4 and slots 0..2 to 5..7, then head
            // is 0 and tail is 8.
            elements.copyInto(newElements, startIndex = head)
            // This still reads queue.a as the old array, so it must run before the reassignment
            // below.
            queue.a.copyInto(newElements, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Runs at most one queued task; returns false when there is no queue or it is empty.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = p ?: return false
        val head = queue.b
        var task: h0_2<*>? = null
        // Head equal to tail means the queue is empty, and task stays null.
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // Clearing the slot drops the queue's reference to the task once it has been taken.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as h0_2<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)

        // Shuts down only when no users remain and a user that is not unconfined has ever
        // registered.
        if (useCount > 0L) return
        if (shared) {
            shutdown()
        }
    }

    /**
     * Packs two counts into one Long: one unconfined user and two others give 4294967298, the
     * others in the low 32 bits.
     */
    fun delta(unconfined: Boolean): Long =
        if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        // Once set, shared is never cleared here, so a later fall to zero still calls shutdown.
        if (!unconfined) shared = true

    }

    /**
     * True once the count reaches one unconfined share, 1 shl 32.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

}
