package z8

/**
 * The boxed form of a result as coroutines2/Results.kt reads it: a failure is an [a_2] holding its
 * exception, any other value is a success.
 */
object e_2 {
    class a_2(@JvmField val m: Throwable)

    /** The exception of a failed result, or null for a success. */
    fun a(result: Any?): Throwable? = (result as? a_2)?.m
}
