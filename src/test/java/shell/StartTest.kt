/*
 * Checks app start: a saved language and the app's setup services take effect, and the splash
 * reacts to its installer check, its 5 s timer and a pause. AppStart.start marks the store as
 * installer; the refusal test builds MainActivity directly, so the check fails.
 */
package shell

import android.app.NotificationManager
import android.content.Context
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.MyApplication
import testsupport.AppStart

/** Start: application, saved language, analytics, notification channel, splash with its installer check. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun destination(activity: MainActivity) = AppStart.nav(activity).currentDestination!!.id

    @Test
    fun startAppliesSavedLanguageAndSetsUpTheApp() {
        val app = AppStart.app
        // Committed before start, so the activity reads value 1 from the prefs file named after
        // the package; 1 gives the fr locale.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("language", 1).commit()
        val activity = AppStart.start().get()
        assertTrue(app is MyApplication)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertNotNull(activity.analytics)
        val channelId = app.getString(R.string.default_notification_channel_id)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(channelId))
        assertEquals(R.id.nav_home, destination(activity))
    }

    @Test
    fun splashRefusesAnInstallNotFromTheStore() {
        // Skipping AppStart.start leaves no installer set, so the test sees a toast, the activity
        // finishing, and still the splash past 5 s.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppStart.idle()
        assertEquals(activity.getString(R.string.unautherizedsource), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        AppStart.idle(5_100)
        assertEquals(R.id.nav_splash, destination(activity))
    }

    @Test
    fun splashGoesHomeAfterFiveSeconds() {
        val activity = AppStart.start(toHome = false).get()
        assertFalse(MainActivity.firstRun)
        // At 4_900 ms the splash still shows; 200 ms more, 5_100 in all, passes the 5 s timer and
        // sets firstRun.
        AppStart.idle(4_900)
        assertEquals(R.id.nav_splash, destination(activity))
        AppStart.idle(200)
        assertEquals(R.id.nav_home, destination(activity))
        assertTrue(MainActivity.firstRun)
    }

    @Test
    fun splashResumedAfterAPauseGoesHomeAtOnce() {
        val controller = AppStart.start(toHome = false)
        // A pause and resume during the splash skips the wait: idle with no clock advance reaches
        // home.
        controller.pause().resume()
        AppStart.idle()
        assertEquals(R.id.nav_home, destination(controller.get()))
    }
}
