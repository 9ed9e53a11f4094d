/*
 * Registers the contacts provider, builds MainActivity, prints its visible text, runs the main
 * looper for 6 s, then prints any toast and either that the activity closed or the new screen's
 * text. The provider goes in before setup so that it is in place when the activity starts.
 */
package start

import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import contactsstore.ContactsStore
import srk.apps.llc.newduplicatefileremover.MainActivity
import java.time.Duration

/**
 * The start command (see README): the host's part only. Builds and starts MainActivity under Robolectric,
 * lets the main looper run past the splash, and prints what the screen shows. Not a test: surefire's
 * default run leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The host's contacts store (the device's; a stand-in here).
        Robolectric.setupContentProvider(ContactsStore::class.java, ContactsContract.AUTHORITY)
        // Unlike AppStart.start, this sets no installer and grants no permissions, so the splash's
        // installer check decides what follows.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Started: " + activity.javaClass.name)
        println("Splash shows: " + texts(activity.window.decorView))
        // Six seconds passes the splash's 5 s timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ShadowToast.shownToastCount().takeIf { it > 0 }?.let { println("Toast: " + ShadowToast.getTextOfLatestToast()) }
        if (activity.isFinishing) println("The activity closed itself.")
        else println("Screen shows: " + texts(activity.window.decorView))
    }

    /**
     * Walks the tree depth-first in child order; a hidden group hides its whole subtree, and
     * buttons count, since Button is a TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
