/*
 * Robolectric tests of the app's ads: the interstitial and native ad when a screen opens, the
 * premium switch that stops ad calls, the app-open ad on a return to the foreground, and the
 * binder call that carries an ad-settings signal request. The ad state lives in static fields that
 * outlive a single test, so reset clears it before every test and adsBackOn turns ads on again
 * afterwards. reset also marks the device online over Wi-Fi. Tests start the app with AppStart,
 * open screens through its NavController and drain queued work with AppStart.idle before they
 * check results.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ads.SettingsManagerProxy
import app.ads2.DialogHolder
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.MyApplication
import srk.apps.llc.newduplicatefileremover.ads.AppOpenManager
import testsupport.AppStart
import utils.ClickGuard

/** Ads while every ad fails to load (the stand-in never has one), and with ads switched off. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {

    @Before
    fun reset() {
        // Static fields persist across tests in one process, so a held ad or loading flag left by
        // an earlier test would change what the next one sees.
        ClickGuard.adsDisabled = false
        InterstitialHelper.interstitialAd = null
        InterstitialHelper.isLoading = false
        InterstitialHelper.lastShownMillis = 0
        DialogHolder.dialog = null
        NativeAdLoader.loading = false
        NativeAdLoader.requesting = false
        NativeAdLoader.failed = false
        AppOpenManager.isShowingAd = false
        // firstRun true is the state in which AppOpenManager.onStart loads; the third test sets it
        // false to show that no load happens then.
        MainActivity.firstRun = true
        // Online over Wi-Fi, which the interstitial and the native ad both ask for.
        val cm = AppStart.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Set on the active network, so capability checks made on the active network see Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun adsBackOn() {
        // Runs after every test, even a failed one, so premium mode never leaks into the next
        // test.
        ClickGuard.adsDisabled = false
    }

    private fun openImages(activity: MainActivity) {
        // Navigating only queues the fragment transaction; running the pending transactions makes
        // the screen's fragment exist before the checks.
        AppStart.nav(activity).navigate(R.id.nav_images)
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.executePendingTransactions()
    }

    /**
     * Collects the text of every TextView under view, depth first, so dialogs can be told apart by
     * the words they show; Button texts count too, since Button extends TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screenOpensWhileTheInterstitialAndNativeAdFail() {
        // get() returns the activity that AppStart started.
        val activity = AppStart.start().get()
        // The start-up preload has failed by now and is no longer in flight.
        assertFalse(InterstitialHelper.isLoading)
        assertNull(InterstitialHelper.interstitialAd)

        // Opening a screen is what triggers the interstitial attempt and the native ad request.
        openImages(activity)
        // No ad held: the loading dialog came and went, and a load is in flight.
        val dialog: Dialog = ShadowDialog.getShownDialogs()
            .last { texts(it.window!!.decorView).contains(activity.getString(R.string.ads_loading_ad)) }
        assertFalse(dialog.isShowing)
        assertNull(DialogHolder.dialog)
        assertTrue(InterstitialHelper.isLoading)
        assertTrue(NativeAdLoader.requesting)
        // A screen ad attempt leaves firstRun unchanged.
        assertTrue(MainActivity.firstRun)

        // Lets the failure callbacks of both loads run.
        AppStart.idle()
        // Both loads reported their failure: nothing held, nothing in flight, the ad container hidden.
        assertFalse(InterstitialHelper.isLoading)
        assertNull(InterstitialHelper.interstitialAd)
        assertFalse(NativeAdLoader.requesting)
        assertTrue(NativeAdLoader.failed)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adContainer)!!.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adsSwitchedOffMakeNoAdCallOnAScreen() {
        val activity = AppStart.start().get()
        // Turned off after start-up, so only what opening the screen does is checked.
        ClickGuard.adsDisabled = true
        // Baseline count, so any new dialog, such as the loading one, would show up below.
        val dialogsBefore = ShadowDialog.getShownDialogs().size

        openImages(activity)
        // No new dialog, so the loading dialog was never shown.
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        assertFalse(InterstitialHelper.isLoading)
        assertFalse(NativeAdLoader.requesting)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adContainer)!!.visibility)

        // A fresh manager built while ads are off.
        val manager = AppOpenManager(AppStart.app as MyApplication)
        manager.onStart()
        // A null loadCallback means onStart started no load.
        assertNull(manager.loadCallback)
    }

    /** A held app-open ad that records how it is shown. */
    class HeldAd : AppOpenAd() {
        /**
         * Keeps the callback the manager sets, so the test can fire the show and dismiss events
         * itself.
         */
        var callback: FullScreenContentCallback? = null
        var shownOver: Activity? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
            this.callback = callback
        }

        /**
         * Records the activity instead of showing anything.
         */
        override fun show(activity: Activity) {
            shownOver = activity
        }
    }

    @Test
    fun comingBackToTheForegroundLoadsThenShowsTheAppOpenAd() {
        val controller = AppStart.start()
        val manager = AppOpenManager(AppStart.app as MyApplication)
        // The app goes to the background and comes back: the process's ON_START reaches onStart.
        controller.pause().stop()
        controller.start().resume()
        // The manager must have recorded the resumed activity before an ad can be shown over it.
        assertSame(controller.get(), manager.currentActivity)
        manager.onStart()
        assertNotNull(manager.loadCallback)
        AppStart.idle()
        // The load ran its course and failed, so no ad is held.
        assertNull(manager.appOpenAd)

        // Splash still up (firstRun false): nothing is loaded.
        val idle = AppOpenManager(AppStart.app as MyApplication)
        MainActivity.firstRun = false
        idle.onStart()
        assertNull(idle.loadCallback)
        // Set back to true, since the rest of the test needs onStart to act.
        MainActivity.firstRun = true

        // With a fresh ad held, the next return shows it over the front activity.
        val ad = HeldAd()
        manager.appOpenAd = ad
        // A load time of now makes the held ad count as fresh.
        manager.loadTime = System.currentTimeMillis()
        // Kept to compare against the callback that dismissal creates.
        val firstLoad = manager.loadCallback
        manager.onStart()
        assertSame(controller.get(), ad.shownOver)
        // The show and dismiss events are fired by hand in the order the ad would send them.
        ad.callback!!.onAdShowedFullScreenContent()
        assertTrue(AppOpenManager.isShowingAd)
        ad.callback!!.onAdDismissedFullScreenContent()
        assertFalse(AppOpenManager.isShowingAd)
        // Dismissal drops the shown ad, so it is never shown twice.
        assertNull(manager.appOpenAd)
        // Dismissal starts the next load.
        assertNotSame(firstLoad, manager.loadCallback)
        // Lets the load that dismissal started finish before the test ends.
        AppStart.idle()
    }

    @Test
    fun adSettingsSignalRequestCarriesTheCallersString() {
        // Starts as a marker, so an unchanged value shows no code-6 transaction arrived and null
        // shows one arrived without a string.
        var sent: String? = "not sent"
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws SecurityException if the proxy wrote a different
                // interface token.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager")
                if (code == 6) sent = data.readString()
                // reply is null for a one-way call; otherwise a clean status lets the caller read
                // the result.
                reply?.writeNoException()
                return true
            }
        }
        // The second argument is null and is not checked.
        SettingsManagerProxy(remote).requestSignals("unit-1", null)
        assertEquals("unit-1", sent)
    }
}
