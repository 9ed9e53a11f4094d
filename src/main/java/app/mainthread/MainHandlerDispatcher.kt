package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher

/** A dispatcher that runs coroutines on the main thread. */
abstract class MainHandlerDispatcher : CoroutineDispatcher()
