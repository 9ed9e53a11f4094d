package p9

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
