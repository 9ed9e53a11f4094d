package p9

/** The state of a coroutine that failed with [a]. */
open class s_2(@JvmField val a: Throwable, handled: Boolean, mask: Int)
