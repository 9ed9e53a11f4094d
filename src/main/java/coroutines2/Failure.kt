package coroutines2

/**
 * The boxed form of a failed result as Results.kt reads it: a failure holds its [exception], any
 * other value is a success.
 */
class Failure(@JvmField val exception: Throwable)

/** The exception of a failed result, or null for a success. */
fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception
