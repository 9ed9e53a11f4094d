/*
 * Checks MainActivity's own handling of back on home and of storage permission results. The
 * permission tests call onRequestPermissionsResult directly with request code 0 and
 * Permissions.storagePermissions. They shape the outcome through granted permissions and the
 * shadow package manager's rationale flags, then read what the activity started, requested or
 * showed. The last test covers the all files access step that follows, an activity started for
 * result with request code 2296 and started again while the app op stays ignored.
 */
package shell

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppStart
import utils.Permissions

/** Back on home (exit popup) and the storage / contacts permission flow of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BackAndPermissionsTest {

    /**
     * Uses the deprecated onBackPressed: the popup with exittext shows at once, and after 2000 ms
     * of idling it is dismissed and the activity is finishing.
     */
    @Suppress("DEPRECATION")
    @Test
    fun backOnHomeShowsExitPopupThatClosesTheAppAfterTwoSeconds() {
        val activity = AppStart.start().get()
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.exittext))
        assertFalse(activity.isFinishing)
        AppStart.idle(2_000)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingPermissionsAreRequested() {
        val activity = AppStart.start(grant = false).get()
        assertFalse(activity.hasStoragePermissions())
        val request = shadowOf(activity).lastRequestedPermission
        // The start-up request uses code 0, the same code the result tests pass back.
        assertEquals(0, request.requestCode)
        assertArrayEquals(Permissions.storagePermissions, request.requestedPermissions)
    }

    @Test
    fun deniedForGoodShowsTheSettingsDialog() {
        val activity = AppStart.start(grant = false).get()
        // With no rationale flag set, four denied results lead to the dialog carrying the
        // dontaskagain text.
        activity.onRequestPermissionsResult(0, Permissions.storagePermissions, IntArray(4) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().contains(activity.getString(R.string.dontaskagain)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        // Two activities in order: the app details settings, then one with the activity's own
        // intent action, after which this activity finishes.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, activity.intent.action), started.map { it.action })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedWithRationaleExplainsAndAsksAgain() {
        val activity = AppStart.start(grant = false).get()
        // A rationale flag on the first permission turns the same denial into the
        // permission_needed dialog, whose positive button requests the whole set again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Permissions.storagePermissions[0], true)
        activity.onRequestPermissionsResult(0, Permissions.storagePermissions, IntArray(4) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.permission_needed), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        assertArrayEquals(Permissions.storagePermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun firstGrantedAsksAgainOnlyWhileAMissingOneCanStillBeAsked() {
        val activity = AppStart.start(grant = false).get()
        shadowOf(AppStart.app).grantPermissions(Permissions.storagePermissions[0])
        // Only index 0 is granted; the other three are denied.
        val results = IntArray(4) { if (it == 0) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // the others denied for good: a new request would be answered at once, again and again
        activity.onRequestPermissionsResult(0, Permissions.storagePermissions, results)
        // While no missing permission may show a rationale, no new request is made.
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Once a missing one, index 2, may show a rationale, the same results lead to a request
        // for the whole set.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Permissions.storagePermissions[2], true)
        activity.onRequestPermissionsResult(0, Permissions.storagePermissions, results)
        assertArrayEquals(Permissions.storagePermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun grantedOpensAllFilesAccessAndRemindsWhileItIsDenied() {
        val activity = AppStart.start().get()
        // MODE_IGNORED leaves all files access missing even though every runtime permission is
        // granted.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_IGNORED)
        activity.onRequestPermissionsResult(0, Permissions.storagePermissions, IntArray(4) { PackageManager.PERMISSION_GRANTED })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2296, started.requestCode)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.intent.action)
        // A cancelled result while the op is still ignored shows the alow_permission toast and
        // starts the settings activity again with the same code.
        activity.onActivityResult(2296, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.alow_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(2296, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
