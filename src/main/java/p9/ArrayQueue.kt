package p9

/**
 * The task queue of m0_2: a ring buffer [a] whose length is a power of two, head index [b] and
 * tail index [c]; m0_2 adds, takes and grows it itself.
 */
class ArrayQueue<T : Any> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b = 0
    @JvmField
    var c = 0
}
