/*
 * Tests the language picker opened through home's action_language menu item: the header shows the
 * current language, the list holds the others, a search box filters and highlights, and tapping a
 * row opens an AlertDialog. Allow saves the chosen language's index in the full list to the app's
 * shared preferences and restarts MainActivity in that locale, while cancel leaves the
 * preferences, the activity and the screen unchanged. rows copies the adapter's list so each
 * assertion works on a snapshot.
 */
package language

import android.content.Context
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment
import testsupport.AppStart

/** The language screen, opened from the menu on home. */
@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    private lateinit var activity: MainActivity

    /**
     * The preferences file is named after the package and read with key language and default 0, so
     * a run where nothing was saved reads 0.
     */
    private fun saved() = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).getInt("language", 0)

    private fun open(): LanguageFragment {
        activity = AppStart.start().get()
        shadowOf(activity).clickMenuItem(R.id.action_language)
        AppStart.idle()
        return AppStart.current(activity) as LanguageFragment
    }

    /**
     * A copy, so later filtering cannot change a list already taken.
     */
    private fun rows(fragment: LanguageFragment): List<String> = ArrayList(fragment.languageAdapter.languages)

    private fun search(fragment: LanguageFragment, text: String) {
        fragment.binding.searchLanguage.setText(text)
        AppStart.idle()
    }

    /** Taps the row showing [name] and returns the dialog it opened. */
    private fun choose(fragment: LanguageFragment, name: String): AlertDialog {
        val rv = fragment.binding.languageRv
        // Measuring and laying the list out at 1000 by 3000 creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        rv.findViewHolderForAdapterPosition(rows(fragment).indexOf(name))!!.itemView.performClick()
        AppStart.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun showsCurrentLanguageAndListsTheOthers() {
        val fragment = open()
        assertEquals("English", fragment.binding.selectedlanguage.text.toString())
        // 25 rows with English absent: the current language appears in the header, not in the
        // list.
        assertEquals(25, rows(fragment).size)
        assertFalse(rows(fragment).contains("English"))
    }

    @Test
    fun searchFiltersHighlightsAndClearingRestoresTheList() {
        val fragment = open()
        fragment.binding.languageSearchIcon.performClick()
        assertTrue(fragment.searchActive)
        // Matching ignores case: IND finds Hindi and Indonesian.
        search(fragment, "IND")
        assertEquals(listOf("Hindi", "Indonesian"), rows(fragment))
        val rv = fragment.binding.languageRv
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        // Row 1 is Indonesian, and its single highlight spans characters 0 to 3, the matched Ind.
        val name = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.language_name)!!.text as Spanned
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals(0, name.getSpanStart(span))
        assertEquals(3, name.getSpanEnd(span))
        search(fragment, "")
        // An empty query brings back allLanguages unchanged.
        assertEquals(fragment.allLanguages, rows(fragment))
    }

    @Test
    fun allowStoresTheIndexInTheFullListAndRestartsInThatLanguage() {
        val fragment = open()
        // Although the list is filtered when choosing, the saved value is 9, Indonesian's place in
        // the full list rather than its filtered position 1.
        search(fragment, "ind")
        choose(fragment, "Indonesian").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        assertEquals(9, saved())
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Building the activity from the restart intent must yield an Indonesian locale, with
        // either code in or id accepted.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertTrue(again.resources.configuration.locales[0].language in setOf("in", "id"))
    }

    @Test
    fun cancelChangesNothing() {
        val fragment = open()
        val dialog = choose(fragment, "French")
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppStart.idle()
        assertFalse(dialog.isShowing)
        assertEquals(0, saved())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(AppStart.current(activity) is LanguageFragment)
    }

    @Test
    fun backButtonAndSystemBackReturnHome() {
        open().binding.languageback.performClick()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)

        AppStart.idle(600)
        shadowOf(activity).clickMenuItem(R.id.action_language)
        AppStart.idle()
        assertTrue(AppStart.current(activity) is LanguageFragment)
        // The deprecated onBackPressed path must also return home.
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.nav_home, AppStart.nav(activity).currentDestination!!.id)
    }
}
