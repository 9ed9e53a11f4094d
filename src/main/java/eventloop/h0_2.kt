package eventloop

/** A task queued on an EventLoop and run there. */
abstract class h0_2<in T> : Runnable
