/*
 * Drives the documents and others duplicate screens of MainActivity under Robolectric, running
 * every test once per parameter row. Each row gives the home navigation action, the destination,
 * the file extension and whether deletes go through a confirmation dialog. open writes three
 * files, starts the app, navigates from home, then polls until the scan shows a group header,
 * which is a row whose path is null. The helpers look up the fragment, adapter and views again on
 * every call, because a delete detaches and attaches the screen. waitFor is the only wait on
 * background scanning, and it fails with the screen's name once its polling runs out.
 */
package docs

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.duplicates.ui.DuplicateAdapter2
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import srk.apps.llc.newduplicatefileremover.MainActivity
import testsupport.AppStart
import java.io.File

/**
 * The documents and others screens, opened from home as the home cards do, on files made in
 * Robolectric's external storage: two equal files (a, b) and a different one (c).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DocsOthersScreensTest(private val screen: String, private val action: Int, private val dest: Int,
                            private val ext: String, private val confirms: Boolean) {

    /**
     * Each array fills the constructor in order: the name used as the test label, the home action
     * id, the destination id, the extension, and whether the bottom tap confirms before deleting.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf<Any>("documents", R.id.action_nav_home_to_nav_documents, R.id.nav_documents, ".pdf", true),
            arrayOf<Any>("others", R.id.action_nav_home_to_nav_others, R.id.nav_others, ".log", false)
        )
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * A getter, so it is recomputed from the current test's external storage directory on every
     * access.
     */
    private val dir get() = File(Environment.getExternalStorageDirectory(), "files")
    /**
     * Appends the screen's extension, so file("a") is files/a.pdf for documents and files/a.log
     * for others.
     */
    private fun file(n: String) = File(dir, n + ext)

    private fun open() {
        dir.mkdirs()
        file("a").writeText("same content")
        file("b").writeText("same content")
        file("c").writeText("other content")
        controller = AppStart.start()
        activity = controller.get()
        AppStart.nav(activity).navigate(action)
        // A row with a null path is a group header, so its presence means the scan has grouped a
        // and b.
        waitFor { files().any { it.path == null } }
    }

    // not AppStart.current: the detach/attach after a delete leaves the nav host without a primary fragment
    private fun screenFragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments.last()
    /**
     * Returns an empty list while the view or adapter is missing, so waitFor can poll through the
     * rescan after a delete without throwing.
     */
    private fun files() = (screenFragment().view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as DuplicateAdapter2?)?.files.orEmpty()
    private fun label() = screenFragment().requireView().findViewById<TextView>(R.id.actionButton)!!.text.toString()
    private fun tapBottom() = screenFragment().requireView().findViewById<android.view.View>(R.id.rvBottom)!!.performClick()

    /**
     * Checks up to 300 times, calling AppStart.idle(100) and then sleeping 10 ms of real time
     * between checks so background work can finish.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            if (cond()) return
            AppStart.idle(100)
            Thread.sleep(10)
        }
        fail("$screen: condition not reached")
    }

    @Test
    fun scanGroupsTheTwoEqualFilesAndLeavesTheOtherOut() {
        open()
        val rows = files()
        // Three rows, one header and the two equal files; c differs in content, so it joins no
        // group.
        assertEquals(3, rows.size)
        assertNull(rows[0].path)
        assertEquals(setOf(file("a").path, file("b").path), rows.drop(1).map { it.path }.toSet())
        // one copy kept, the later one pre-selected
        assertEquals(1, rows.count { it.checked })
        assertEquals(activity.getString(R.string.delete_selected), label())
    }

    @Test
    fun deleteRemovesThePreselectedCopyOnly() {
        open()
        // Both lookups use single, so exactly one copy must be checked and exactly one left
        // unchecked.
        val selected = files().single { it.checked }.path!!
        val kept = files().single { it.path != null && !it.checked }.path!!
        tapBottom()
        // Only the documents screen shows a confirmation dialog; on others the bottom tap acts at
        // once.
        if (confirms) {
            val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(activity.getString(R.string.wanna_delete), shadowOf(confirm).message.toString())
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // the rescan after the delete finds no group left (the old hashes are forgotten)
        waitFor { !File(selected).exists() && files().isEmpty() && label() == activity.getString(R.string.scanned_successfully) }
        assertTrue(File(kept).exists())
        assertTrue(file("c").exists())
    }

    @Test
    fun nothingSelected() {
        open()
        // Clears the selection directly on the adapter's items, so nothing is ticked when the
        // bottom button is tapped.
        files().forEach { it.checked = false }
        // Counted before the tap so the others branch can prove that no new toast appeared.
        val toasts = ShadowToast.shownToastCount()
        tapBottom()
        AppStart.idle(100)
        if (confirms) {
            assertEquals(activity.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast())
        } else {
            // others: no toast; the tap scans again, which selects the later copy again
            assertEquals(toasts, ShadowToast.shownToastCount())
            waitFor { files().count { it.checked } == 1 }
        }
        // On both screens an empty selection deletes neither copy.
        assertTrue(file("a").exists() && file("b").exists())
    }

    @Test
    fun openingAFileGoesThroughTheFileProviderChooser() {
        open()
        // Position 1 is the first file row, just below the group header.
        screenFragment().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.itemcard)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the view intent, whose URI must come from the app's FileProvider
        // authority and carry a read grant for the receiving app.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.duplicatephotoremover.duplicatefileremover.filefixer", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun backButtonAndSystemBackReturnHome() {
        open()
        // First the screen's own back button, then after reopening, the system back through the
        // dispatcher; both must land on home.
        screenFragment().requireView().findViewById<android.view.View>(R.id.rvBack)!!.performClick()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
        AppStart.nav(activity).navigate(action)
        AppStart.idle(100)
        assertEquals(dest, AppStart.nav(activity).currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
    }

    @Test
    fun resumeWithoutStoragePermissionLeavesTheScreen() {
        open()
        // Permissions are revoked only after the screen is open, so leaving the screen is caused
        // by the pause and resume.
        shadowOf(AppStart.app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller.pause().resume()
        AppStart.idle(100)
        // Only asserts that the screen was left, not which destination follows.
        assertFalse(AppStart.nav(activity).currentDestination!!.id == dest)
    }
}
