/*
 * Holds one main-thread dispatcher, built when the object is first loaded around an asynchronous
 * Handler on the main Looper, and stays null if building it throws. createHandler returns a plain
 * Handler when async is false. Otherwise it uses Handler.createAsync on API 28 and up, a
 * reflective three-argument constructor below that, and a plain Handler if that constructor is
 * absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    /**
     * Volatile, so a value written on one thread is seen by reads on any other.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val dispatcher: MainHandlerDispatcher?

    init {
        // Builds the main-thread dispatcher; any failure leaves it null
        dispatcher = runCatching {
            MainHandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Below API 28 the constructor taking a Looper, a Callback and a boolean is looked
                // up by reflection and called with a null callback and true.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
