package p9

/** A task queued on an event loop (m0_2) and run there. */
abstract class h0_2<in T> : Runnable
