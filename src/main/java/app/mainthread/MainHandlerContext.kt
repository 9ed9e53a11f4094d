/*
 * Dispatches coroutines by posting each block to an Android Handler's queue, behind work already
 * there; without immediate mode, even callers already on the handler's own thread are posted.
 * toString shows the name, or the handler itself when the name is null.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches through [handler]; with [invokeImmediately] a coroutine already on the handler's
 * thread runs without posting.
 */
class MainHandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainHandlerDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
