/*
 * Robolectric tests of the duplicate contacts screen: scanning, selection, deletion and back
 * navigation, run against ContactsStore registered as the contacts content provider and seeded
 * with three phone contacts. The tests expect Alice and Bob, whose numbers differ only by a space,
 * to form one group, and Carol to stand alone. Each test starts the app, opens the screen from
 * home's sixth card and polls with short sleeps between idles until the scan reports the expected
 * row count. Deletion goes through the delete button and the confirmation dialog and ends on a
 * reopened screen, whose fresh scan is awaited in the same way. storeNames reads the provider
 * directly, so the checks cover what was really deleted and not only what the list shows.
 */
package contacts

import android.app.AlertDialog
import android.provider.ContactsContract
import android.widget.CheckBox
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import contactsstore.ContactsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment
import testsupport.AppStart

/** The duplicate contacts screen, opened from its home card, on contacts put into the stand-in store. */
@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {
    private lateinit var activity: MainActivity

    @Before
    fun contacts() {
        // Registering under ContactsContract.AUTHORITY sends the app's contacts queries and
        // deletes to ContactsStore.
        Robolectric.setupContentProvider(ContactsStore::class.java, ContactsContract.AUTHORITY)
        ContactsStore.add("Alice", "0300 1234567")
        ContactsStore.add("Bob", "03001234567")
        ContactsStore.add("Carol", "0311 7654321")
    }

    /** Home → the contacts card → the scan has finished. */
    private fun open(): ContactsFragment {
        // open must run first: waitScanned, storeNames and the asserts all use the activity it
        // sets.
        activity = AppStart.start().get()
        (AppStart.current(activity) as HomeFragment).binding.sixthFeatureButton.performClick()
        // Runs the click's navigation so the contacts fragment is created.
        AppStart.idle()
        // Three phone rows, one per seeded contact.
        return waitScanned(3)
    }

    /** Waits until a scan that counted [rows] phone rows has finished (a rescan resets the count first). */
    private fun waitScanned(rows: Int): ContactsFragment {
        var fragment: ContactsFragment? = null
        // Up to 100 rounds with 50 ms sleeps, about five seconds plus idle time, before the test
        // fails.
        repeat(100) {
            AppStart.idle()
            // as? gives null while another fragment is current, for instance during the reopen
            // after a delete.
            fragment = AppStart.current(activity) as? ContactsFragment
            // The row count tells a finished rescan apart from the earlier scan, and the binding
            // check makes sure the view exists.
            if (fragment?.binding != null && !fragment!!.isScanning && fragment!!.viewModel.filesScanned == rows) return fragment!!
            Thread.sleep(50)
        }
        throw AssertionError("the contacts scan did not finish")
    }

    private fun storeNames(): List<String> {
        // Reads every phone row's display name in the provider's order; the tests compare whole
        // lists, so they depend on that order.
        val cursor = activity.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null
        )!!
        return cursor.use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
    }

    private fun clickCheck(fragment: ContactsFragment, position: Int) {
        // Returns null for a row not laid out yet, and the !! then fails the test.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<CheckBox>(R.id.checkBox)!!.performClick()
    }

    /** Clicks delete, confirms, and waits for the progress dialog to close and the reopened screen to scan again. */
    private fun deleteSelected(fragment: ContactsFragment, left: Int): ContactsFragment {
        // rvBottom is the delete control; with something selected it shows the confirmation
        // dialog.
        fragment.binding.rvBottom.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Twenty short rounds give the deletion time to run before the dialog closes.
        repeat(20) { AppStart.idle(); Thread.sleep(50) }
        // One longer idle follows, before the wait for the rescan.
        AppStart.idle(1_000)
        return waitScanned(left)
    }

    @Test
    fun scanListsOneGroupOfTwo() {
        val fragment = open()
        val list = fragment.selectedItems
        assertEquals(3, list.size)
        assertNull(list[0].number)
        assertEquals(listOf("Alice", "Bob"), list.drop(1).map { it.name })
        assertEquals(listOf(false, true), list.drop(1).map { it.selected })
        assertEquals(3, fragment.binding.recyclerView.adapter!!.itemCount)
        // One group found, so the count reads "1 " plus the duplicated-files text.
        assertEquals(
            "1 " + activity.getString(R.string.duplicatedfiles), fragment.binding.countText.text.toString()
        )
        assertEquals(activity.getString(R.string.delete_selected), fragment.binding.actionButton.text.toString())
    }

    @Test
    fun deletingTheSelectedDuplicateRemovesThatContactOnly() {
        // With the default selection only Bob is deleted, leaving two phone rows.
        val after = deleteSelected(open(), 2)
        assertEquals(listOf("Alice", "Carol"), storeNames())
        // The rescan finds no duplicates, so the list is empty and the button reports success.
        assertTrue(after.selectedItems.isEmpty())
        assertEquals(activity.getString(R.string.scanned_successfully), after.binding.actionButton.text.toString())
    }

    @Test
    fun deletingAWholeGroupLeavesNoStaleGroupOnTheRescan() {
        val fragment = open()
        // Row 1 is Alice; checking her as well selects the whole group, so both are deleted.
        clickCheck(fragment, 1)
        val after = deleteSelected(fragment, 1)
        assertEquals(listOf("Carol"), storeNames())
        // The rescan shows no header left over from the deleted group.
        assertTrue(after.selectedItems.isEmpty())
    }

    @Test
    fun nothingSelectedGivesTheToast() {
        val fragment = open()
        // Row 2 is Bob; unchecking him leaves nothing selected.
        clickCheck(fragment, 2)
        fragment.binding.rvBottom.performClick()
        assertEquals(activity.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast())
        // No confirmation dialog was shown, and all three contacts remain.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(3, storeNames().size)
    }

    @Test
    fun backReturnsHome() {
        val fragment = open()
        // rvBack is the screen's own back control.
        fragment.binding.rvBack.performClick()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
        (AppStart.current(activity) as HomeFragment).binding.sixthFeatureButton.performClick()
        waitScanned(3)
        // System back must also lead home, not to an earlier copy of the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
    }
}
