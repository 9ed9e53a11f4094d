/*
 * Holds the ring-buffer state that EventLoop's dispatchUnconfined and processUnconfinedEvent read
 * and write directly.
 */
package eventloop

/**
 * The task queue of EventLoop: a ring buffer [a] whose length is a power of two, head index [b]
 * and tail index [c]; EventLoop adds, takes and grows it itself.
 */
class ArrayQueue<T : Any> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b = 0
    @JvmField
    var c = 0
}
