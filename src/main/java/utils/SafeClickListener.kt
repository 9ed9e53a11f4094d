/*
 * Click listener that drops repeat clicks within a time window and runs a Kotlin function for each
 * accepted one.
 */
package utils

import android.os.SystemClock
import android.view.View

/** A click listener that ignores the clicks that come within [interval] ms of the last accepted one. */
class SafeClickListener(private val interval: Long, private val action: () -> Any?) : View.OnClickListener {
    /**
     * Zero means no click has been accepted yet, so the first click always passes.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The window counts from the last accepted click, not the last ignored one: with interval
        // 600, clicks at 1000, 1500 and 1650 run at 1000 and 1650. elapsedRealtime does not jump
        // when the wall clock is changed.
        if (lastClick != 0L && now - lastClick < interval) return
        // Recorded before action runs, so an action that throws still starts the window.
        lastClick = now
        action()
    }
}
