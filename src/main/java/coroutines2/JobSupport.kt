package coroutines2

/** Returned while the job still waits for its children to complete. */
val COMPLETING_WAITING_CHILDREN = Any()

/** The value a completed state holds; states here are stored unboxed. */
fun Any?.unboxState(): Any? = this
