/*
 * Exercises the home fragment of MainActivity under Robolectric: storage and RAM readings fed from
 * ShadowStatFs and the shadow ActivityManager, the rocket clean that lists user apps and plays
 * their icons, press and hold on the rocket animation, and the six feature cards. Each test starts
 * the app through AppStart and works on the fragment's binding directly, polling with until where
 * results arrive later. Several checks read HomeFragment.resumeEnabled, which is false while the
 * rocket runs, while the animation is held or while another screen is open, and true again once
 * home is back in control.
 */
package home

import android.Manifest
import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.home.CpuDirectoryFilter
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment
import testsupport.AppStart
import java.io.File

/** The home screen: readings, rocket, press and hold, the six cards. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var activity: MainActivity

    /**
     * With grant false the app starts without storage permissions, which the permission request
     * test needs.
     */
    private fun home(grant: Boolean = true): HomeFragment {
        activity = AppStart.start(grant = grant).get()
        return AppStart.current(activity) as HomeFragment
    }

    /**
     * Up to 100 rounds of AppStart.idle followed by a 50 ms sleep; throws an AssertionError
     * carrying the given text if check never holds.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { AppStart.idle(); if (check()) return; Thread.sleep(50) }
        throw AssertionError(what)
    }

    private fun memory(totalMb: Long, availMb: Long) {
        val info = ActivityManager.MemoryInfo()
        // Sizes are given in MB and turned into bytes at 1048576 per MB, so totalMem 4096 with
        // availMem 1024 means 3 of 4 GB used.
        info.totalMem = totalMb * 1048576L
        info.availMem = availMb * 1048576L
        shadowOf(AppStart.app.getSystemService(ActivityManager::class.java)).setMemoryInfo(info)
    }

    @Test
    fun readingsAppearRefreshAndStopWithTheView() {
        // data: 1 GB, half used; system: 1 GB, none used -> 25 %, "0.5 / 2 GB"
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 131072, 131072)
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 262144, 262144, 262144)
        memory(4096, 1024)
        val fragment = home()
        val b = fragment.binding
        // statusCount carries the storage percent and secondaryPercent the RAM percent: 3 GB used
        // of 4 GB gives 75.
        until("storage and RAM readings") { b.statusCount.text == "25" && b.secondaryPercent.text == "75" }
        assertEquals("0.5 / 2 GB", b.primaryDetail.text.toString())
        assertEquals("3 / 4 GB", b.secondaryDetail.text.toString())
        assertTrue(b.primaryPercent.text.toString().toInt() in 0..100)

        // Raising free RAM to 2048 MB should read 50 once the next 2 s refresh has run.
        memory(4096, 2048)
        AppStart.idle(2_000)
        until("RAM refreshed after 2 s") { b.secondaryPercent.text == "50" }

        // Kept before navigating away, so the view model can still be read after the view is gone.
        val viewModel = fragment.viewModel
        AppStart.nav(activity).navigate(R.id.action_nav_home_to_nav_images)
        AppStart.idle()
        // With all RAM free, another refresh would change the message; its staying at 2 / 4 GB
        // shows that refreshing stopped with the view.
        memory(4096, 4096)
        repeat(5) { AppStart.idle(2_000); Thread.sleep(50) }
        assertEquals("2 / 4 GB", viewModel.message.value)
    }

    @Test
    fun rocketKillsAppsShowsIconsAndBlocksOtherTaps() {
        val pm = shadowOf(AppStart.app.packageManager)
        // Two user apps and one flagged FLAG_SYSTEM; since only two icons are expected, the system
        // app is left out.
        for ((name, flags) in listOf("com.test.one" to 0, "com.test.two" to 0, "com.test.system" to ApplicationInfo.FLAG_SYSTEM)) {
            val info = PackageInfo()
            info.packageName = name
            info.applicationInfo = ApplicationInfo()
            info.applicationInfo!!.packageName = name
            info.applicationInfo!!.flags = flags
            pm.installPackage(info)
        }
        val fragment = home()
        val b = fragment.binding
        // Right after the tap, resume is disabled, the cleaning view is visible and the cards are
        // disabled.
        b.rocketButton.performClick()
        assertFalse(HomeFragment.resumeEnabled)
        assertEquals(View.VISIBLE, b.cleaningView.visibility)
        assertFalse(b.firstFeatureButton.isEnabled)
        until("icons of the two user apps") { fragment.cachedIcons.size == 2 }

        // a card tapped while the rocket runs does nothing
        b.firstFeatureButton.performClick()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)

        // Idling 1000 ms and then 300 ms carries the clean to its end: the toast, the icon index
        // at 2, cards and resume enabled again, the icon view hidden and the count shown.
        AppStart.idle(1_000)
        AppStart.idle(300)
        assertEquals("Memory optimized", ShadowToast.getTextOfLatestToast())
        assertEquals(2, fragment.iconIndex)
        assertTrue(HomeFragment.resumeEnabled)
        assertTrue(b.firstFeatureButton.isEnabled)
        assertEquals(View.GONE, b.appIconView.visibility)
        assertEquals(View.VISIBLE, b.statusCount.visibility)
    }

    @Test
    fun pressAndHoldSpeedsUpUntilRelease() {
        val b = home().binding
        val t = SystemClock.uptimeMillis()
        // ACTION_DOWN raises the animation speed to 20 and disables resume; ACTION_UP restores
        // speed 1 and resume.
        b.rocketAnimation.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(HomeFragment.resumeEnabled)
        assertEquals(20f, b.rocketAnimation.speed)
        b.rocketAnimation.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(HomeFragment.resumeEnabled)
        assertEquals(1f, b.rocketAnimation.speed)
        // a press that a parent takes over ends in a cancel, which restores the same way
        b.rocketAnimation.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        b.rocketAnimation.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        assertTrue(HomeFragment.resumeEnabled)
        assertEquals(1f, b.rocketAnimation.speed)
    }

    @Test
    fun eachCardOpensItsScreenAndHomeReArmsOnReturn() {
        home()
        val nav = AppStart.nav(activity)
        // The getters take the fragment as an argument, so each pass reads the binding of the home
        // fragment that is current after returning.
        val cards = listOf<(HomeFragment) -> View>(
            { it.binding.firstFeatureButton }, { it.binding.secondFeatureButton }, { it.binding.thirdFeatureButton },
            { it.binding.fourthFeatureButton }, { it.binding.fifthFeatureButton }, { it.binding.sixthFeatureButton })
        // Destinations in the same order as the cards, first to sixth.
        val screens = listOf(R.id.nav_images, R.id.nav_videos, R.id.nav_audios, R.id.nav_documents, R.id.nav_others, R.id.nav_contacts)
        for (i in cards.indices) {
            cards[i](AppStart.current(activity) as HomeFragment).performClick()
            AppStart.idle()
            assertEquals(screens[i], nav.currentDestination!!.id)
            // resumeEnabled is false while another screen is shown and true again after popping
            // back to home.
            assertFalse(HomeFragment.resumeEnabled)
            nav.popBackStack()
            AppStart.idle()
            assertTrue(HomeFragment.resumeEnabled)
        }
    }

    @Test
    fun cardAsksForPermissionsWhenMissing() {
        // Without permissions the card keeps home in place and triggers a request that includes
        // READ_EXTERNAL_STORAGE.
        val fragment = home(grant = false)
        fragment.binding.firstFeatureButton.performClick()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    @Test
    fun cpuFilterCountsOnlyCoreFolders() {
        // cpu followed by a number passes, as with cpu0 and cpu12; other cpu-prefixed names and
        // bare cpu fail.
        val filter = CpuDirectoryFilter()
        assertTrue(filter.accept(File("cpu0")) && filter.accept(File("cpu12")))
        assertFalse(filter.accept(File("cpufreq")) || filter.accept(File("cpuidle")) || filter.accept(File("cpu")))
    }
}
