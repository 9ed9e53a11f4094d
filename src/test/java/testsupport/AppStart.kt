/*
 * Launches MainActivity the way tests need it: marks the store as installer, grants permissions,
 * resets the statics and caches Robolectric keeps across tests, then builds, idles and, by
 * default, waits out the splash. idle moves the main looper clock, and nav and current read the
 * navigation host, for the tests that follow a launch.
 */
package testsupport

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment
import java.time.Duration

/** Starts the app as the host does, behind the installer check: the test itself says the store installed it. */
object AppStart {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun installedFromStore() {
        // The splash's installer check reads this; StartTest shows that an unmarked install is
        // refused.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
    }

    /**
     * Grants through the shadow application, so permission checks pass with no request dialog.
     */
    fun grantAll() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
    }

    /** MainActivity started and idled; with [toHome] the splash's 5 s have passed and home shows. */
    fun start(toHome: Boolean = true, grant: Boolean = true): ActivityController<MainActivity> {
        installedFromStore()
        if (grant) grantAll()
        // Robolectric keeps app statics between tests: home starts with its actions enabled
        HomeFragment.resumeEnabled = true
        // Environment.isExternalStorageManager() (asked by hasStoragePermissions) reads the first external dir
        ShadowEnvironment.addExternalDir("sdcard")
        // FileProvider caches its roots for the JVM; each test has its own storage dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // 5_100 ms clears the 5 s splash timer with 100 ms to spare.
        if (toHome) idle(5_100)
        return controller
    }

    fun idle(ms: Long = 0) {
        // With 0, only tasks already due run and the clock stays put; otherwise the clock moves ms
        // ahead, running the tasks that fall due on the way.
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if the nav host fragment is missing, since the cast is not nullable.
     */
    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** The fragment currently shown by the nav host. */
    fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
