/*
 * Runs the images, videos and audios duplicate screens of MainActivity under Robolectric once per
 * parameter row, each opened by tapping its home card. open writes a and b with equal content in
 * two folders and c with other content, allows the all files access app op through the shadow
 * AppOpsManager, taps the card, and polls until the screen shows rows under the delete label.
 * Every helper looks up the current fragment and its views again, because a delete detaches and
 * attaches the screen. waitFor treats a throwing check as not met yet and, on failure, reports the
 * rows, label, dialog and file state of the screen under test.
 */
package media

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.duplicates.ui.DuplicateAdapter2
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment
import testsupport.AppStart
import java.io.File

/**
 * The images, videos and audios screens, opened from their home cards, on files made in Robolectric's
 * external storage: two equal files in two folders (a, b) and a different one (c).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class MediaScreensTest(private val screen: String, private val card: Int, private val dest: Int, private val ext: String) {

    /**
     * Each array gives the test label, the home card's view id, the destination id and the
     * extension used for the three files.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf("images", R.id.firstFeatureButton, R.id.nav_images, ".jpg"),
            arrayOf("videos", R.id.secondFeatureButton, R.id.nav_videos, ".mp4"),
            arrayOf("audios", R.id.thirdFeatureButton, R.id.nav_audios, ".mp3")
        )
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * a and b sit in different folders so the group spans folders; c shares a's folder but not its
     * content.
     */
    private val a get() = File(root, "one/a$ext")
    private val b get() = File(root, "two/b$ext")
    private val c get() = File(root, "one/c$ext")

    private fun open() {
        a.parentFile!!.mkdirs(); b.parentFile!!.mkdirs()
        a.writeText("same content"); b.writeText("same content"); c.writeText("other content")
        controller = AppStart.start()
        activity = controller.get()
        // Allows OPSTR_MANAGE_EXTERNAL_STORAGE for this app's uid and package before the card is
        // tapped.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        activity.findViewById<View>(card)!!.performClick()
        // Waits until the destination, a filled list and the delete_selected label are all present
        // together.
        waitFor { AppStart.nav(activity).currentDestination?.id == dest && rows().isNotEmpty() && label() == str(R.string.delete_selected) }
    }

    private fun str(id: Int) = activity.getString(id)
    // (after a delete the screen is detached and attached again, which drops it as primary navigation fragment)
    private fun frag(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.fragments.last()
    /**
     * Throws on a missing view, which waitFor turns into false.
     */
    private fun <T : View> view(id: Int): T = frag().requireView().findViewById<T>(id)!!
    private fun list() = view<RecyclerView>(R.id.recyclerView)
    private fun rows() = (list().adapter as DuplicateAdapter2).files
    private fun label() = view<TextView>(R.id.actionButton).text.toString()
    private fun summary() = view<TextView>(R.id.countText).text.toString()
    /**
     * Only works for laid-out positions: 0 is the header, 1 and 2 are the copies.
     */
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun here() = AppStart.nav(activity).currentDestination!!.id

    private fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            // runCatching maps a throwing check, such as a view that is not there yet, to false.
            if (runCatching(cond).getOrDefault(false)) return
            AppStart.idle(100)
            Thread.sleep(10)
        }
        // The message lists the rows with their checked state, the label, whether the last dialog
        // is showing and which of a, b and c exist; each read is wrapped so the message itself
        // cannot throw.
        fail("$screen: condition not reached; rows ${runCatching { rows().map { it.name + ":" + it.checked } }.getOrNull()} label ${runCatching { label() }.getOrNull()} dialog ${ShadowAlertDialog.getLatestDialog()?.isShowing} files ${listOf(a, b, c).map { it.exists() }}")
    }

    @Test
    fun scanListsOneGroupWithTheTwoCopies() {
        open()
        val rows = rows()
        assertEquals(3, rows.size)
        assertEquals(null, rows[0].path)
        assertEquals(setOf(a.path, b.path), rows.drop(1).map { it.path }.toSet())
        // the first copy is kept, the later one pre-selected
        assertEquals(listOf(false, true), rows.drop(1).map { it.checked })
        // Counts the one selected copy and its size: "same content" is 12 bytes, hence 12 B.
        assertEquals("(1 ${str(R.string.duplicatedfiles)}, 12 B ${str(R.string.duplicatesize)})", summary())
    }

    @Test
    fun deleteRemovesThePreselectedCopyAndTheListUpdates() {
        open()
        // The checked copy is the one expected to be gone, while the unchecked copy and c must
        // stay.
        val copy = File(rows().single { it.checked }.path!!)
        val kept = File(rows().single { it.path != null && !it.checked }.path!!)
        view<View>(R.id.rvBottom).performClick()
        // All three media screens confirm before deleting.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(str(R.string.wanna_delete), shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the screen scans again: with the old groups forgotten, no group is left
        waitFor { !copy.exists() && rows().isEmpty() && label() == str(R.string.scanned_successfully) }
        assertTrue(kept.exists() && c.exists())
        assertEquals(View.VISIBLE, view<View>(R.id.emptyView).visibility)
        // Audios report the deleted path through MediaScannerConnection; images and videos send an
        // ACTION_MEDIA_SCANNER_SCAN_FILE broadcast whose data is the file's URI.
        val scanned = if (screen == "audios") ShadowMediaScannerConnection.getSavedPaths().contains(copy.absolutePath)
        else shadowOf(AppStart.app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data == Uri.fromFile(copy) }
        assertTrue("media scan of the deleted file", scanned)
    }

    @Test
    fun untickingAllThenDeleteGivesTheNothingSelectedToast() {
        open()
        // Row 2 is the pre-selected later copy, so unticking it leaves nothing checked and the
        // summary drops to 0 files and 0 size.
        row(2).findViewById<View>(R.id.checkBox)!!.performClick()
        assertEquals(0, rows().count { it.checked })
        assertEquals("(0 ${str(R.string.duplicatedfiles)}, 0 ${str(R.string.duplicatesize)})", summary())
        view<View>(R.id.rvBottom).performClick()
        assertEquals(str(R.string.no_file_selected), ShadowToast.getTextOfLatestToast())
        assertTrue(a.exists() && b.exists())
    }

    @Test
    fun deleteWhileScanningGivesTheWaitToast() {
        open()
        // Each fragment type exposes its loading LiveData under its own view model, and the cast
        // to MutableLiveData lets the test set it.
        @Suppress("UNCHECKED_CAST")
        val loading = when (val f = frag()) {
            is ImagesFragment -> f.viewModel.loading
            is VideosFragment -> f.viewModel.loading
            else -> (f as AudiosFragment).viewModel.loadingLiveData
        } as MutableLiveData<Boolean>
        // Marking a scan as running makes the bottom tap show the wait toast and open no dialog.
        loading.value = true
        view<View>(R.id.rvBottom).performClick()
        assertEquals(str(R.string.scanning_please_wait), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }

    @Test
    fun tappingAFileOpensTheChooserThroughTheFileProvider() {
        open()
        // Row 1 is the first copy.
        row(1).findViewById<View>(R.id.itemcard)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val viewIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, viewIntent.action)
        assertEquals("com.duplicatephotoremover.duplicatefileremover.filefixer", viewIntent.data!!.authority)
        assertTrue(viewIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun backButtonAndSystemBackReturnHome() {
        open()
        view<View>(R.id.rvBack).performClick()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, here())
        // Opened again by its card, the screen is then left through the system back.
        activity.findViewById<View>(card)!!.performClick()
        waitFor { here() == dest }
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, here())
    }

    @Test
    fun aRecreatedViewLeavesNoStaleBackCallback() {
        open()
        val f = frag()
        val manager = f.parentFragmentManager
        // the view is destroyed and made anew while the fragment lives on
        manager.beginTransaction().detach(f).commitNow()
        manager.beginTransaction().attach(f).setPrimaryNavigationFragment(f).commitNow()
        AppStart.idle(100)
        // A single back press must reach home and no enabled callback may remain, so no callback
        // from the destroyed view survives.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, here())
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun resumeWithoutStoragePermissionLeavesTheScreen() {
        open()
        // Permissions are denied after the screen is open, so the pause and resume make it leave
        // for home.
        shadowOf(AppStart.app).denyPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        controller.pause().resume()
        AppStart.idle(100)
        assertEquals(R.id.nav_home, here())
    }
}
