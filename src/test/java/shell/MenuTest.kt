/*
 * Clicks home's options menu items through the activity shadow and checks what each opens: the
 * premium dialog, a share chooser, the rate dialog, browser intents and the language screen. Tests
 * get home through AppStart.start and read started intents and the latest alert dialog from
 * Robolectric. Static flags outlive a test, so reset runs after each.
 */
package shell

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment
import testsupport.AppStart
import utils.ClickGuard

/** The action-bar menu on home: premium, share, rate us, links, language; each gated by resumeEnabled. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * Lazy, so a test may set static flags first, as premiumHiddenOnceAdsDisabled sets adsDisabled
     * before its first use of the activity.
     */
    private val activity: MainActivity by lazy { AppStart.start().get() }

    /**
     * Returns the activity's answer to the selection; a false here is a click the gate refused.
     */
    private fun click(id: Int) = shadowOf(activity).clickMenuItem(id)

    @After
    fun reset() {
        ClickGuard.adsDisabled = false
        // Runs main-looper tasks due within 600 ms, which covers the 500 ms gate's re-enable.
        AppStart.idle(600)
    }

    @Test
    fun premiumDialogShowsPriceAndBuyingStaysUnpaid() {
        assertTrue(click(R.id.action_prmium))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.aslowas) + " " + ClickGuard.premiumPrice,
            dialog.findViewById<TextView>(R.id.billingprice)!!.text.toString())
        dialog.findViewById<View>(R.id.buy)!!.performClick()
        AppStart.idle()
        assertFalse(dialog.isShowing)
        // billing.ClickGuard is a different class from the imported utils.ClickGuard; buy closes
        // the dialog while neither flag turns true.
        assertFalse(billing.ClickGuard.billingReady)
        assertFalse(ClickGuard.adsDisabled)
    }

    @Test
    fun premiumHiddenOnceAdsDisabled() {
        ClickGuard.adsDisabled = true
        // A fresh RoboMenu run through create and then prepare exposes the visibility the activity
        // sets.
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        assertFalse(menu.findItem(R.id.action_prmium).isVisible)
        click(R.id.action_prmium)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun shareOpensChooserAndMenuIsGatedFor500ms() {
        assertTrue(click(R.id.action_shareapp))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + activity.packageName))
        // One accepted click closes the gate: at once, a second click returns false and starts
        // nothing; after 500 ms, clicks work again.
        assertFalse(HomeFragment.resumeEnabled)
        assertFalse(click(R.id.action_shareapp))
        assertNull(shadowOf(activity).nextStartedActivity)
        AppStart.idle(500)
        assertTrue(HomeFragment.resumeEnabled)
        assertTrue(click(R.id.action_shareapp))
    }

    @Test
    fun rateUsLowRatingThanksThenCloses() {
        click(R.id.action_rateus)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 2f
        dialog.findViewById<View>(R.id.rateus_ratenow)!!.performClick()
        assertEquals(activity.getString(R.string.feedback_thanks),
            dialog.findViewById<TextView>(R.id.rateus_text)!!.text.toString())
        assertTrue(dialog.isShowing)
        AppStart.idle(800)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateUsHighRatingOpensTheStore() {
        click(R.id.action_rateus)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        // Setting 5 stars alone, with no tap on rate now, dismisses the dialog and starts the
        // store intent.
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=" + activity.packageName,
            shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun privacyPolicyAndMoreAppsOpenTheBrowser() {
        click(R.id.action_privacypolicy)
        assertEquals("https://legal.example/statement.html", shadowOf(activity).nextStartedActivity.data.toString())
        // The privacy click closed the 500 ms gate; without this wait, the more-apps click would
        // be refused.
        AppStart.idle(500)
        click(R.id.action_moreapps)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.more_app_link), intent.data.toString())
    }

    @Test
    fun languageOpensTheLanguageScreenFromHome() {
        click(R.id.action_language)
        // Navigation runs on the main looper, so the destination is read after idling.
        AppStart.idle()
        assertEquals(R.id.languageFragment, AppStart.nav(activity).currentDestination!!.id)
    }
}
