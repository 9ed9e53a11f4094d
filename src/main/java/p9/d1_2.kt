package p9

/** Job states as coroutines2/Results.kt reads them. */
object d1_2 {
    /** Returned while the job still waits for its children to complete. */
    @JvmField
    val b = Any()

    /** The value a completed state holds; states here are stored unboxed. */
    fun a(state: Any?): Any? = state
}
