package coroutines2

/** The state of a coroutine that failed with [cause]. */
open class CompletedExceptionally(@JvmField val cause: Throwable, handled: Boolean = false)
