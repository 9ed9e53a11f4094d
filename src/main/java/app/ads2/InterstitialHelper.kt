/*
 * Shows a full-screen interstitial ad behind a non-cancelable loading dialog, and keeps at most
 * one loaded ad in shared state for the next show. loadAd starts a load when no ad is held, and
 * InterstitialLoadCallback stores the result in interstitialAd and clears isLoading.
 * showAndLoadInterstitial checks for an active network and the gap since lastShownMillis, then
 * shows the dialog. If an ad is held it shows it after 1.5 seconds; otherwise it starts a load and
 * closes the dialog. The show callbacks clear the held ad once it appears, record the show time,
 * reload after dismissal and set MainActivity.firstRun; DialogHolder.dialog is shared and reset to
 * null whenever dismissed.
 */
package app.ads2

import utils.Permissions
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import srk.apps.llc.newduplicatefileremover.MainActivity

object InterstitialHelper {
    /**
     * The single held ad, where null means none is ready; it is cleared as soon as an ad is shown,
     * so each ad displays once.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * True from a load request until its callback runs; showAndLoadInterstitial checks it so it
     * does not start a second load while one is pending.
     */
    var isLoading: Boolean = false
    /**
     * Wall-clock time of the last shown ad; starting at zero, the first gap check always passes.
     */
    var lastShownMillis: Long = 0

    @JvmStatic
    fun loadAd(activity: Activity) {
        // Loads only when no ad is held, so a call never replaces a ready ad.
        if (interstitialAd == null) {
            isLoading = true
            val adRequest = AdRequest.Builder().build()
            Log.d("InterstitialADTag", "Ad load called.")
            InterstitialAd.load(
                activity, Permissions.interstitialAdUnitId,
                adRequest,
                InterstitialLoadCallback())
        }
    }

    @JvmStatic
    fun showAndLoadInterstitial(activity: Activity) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns silently with no active network or no capabilities, so neither the dialog nor a
        // load happens.
        val network = connectivityManager.activeNetwork ?: return
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return
        // Despite the name, this is true for Wi-Fi, cellular or ethernet transport.
        val isWifiConnected =
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        if (!isWifiConnected) return

        val duration = Calendar.getInstance().timeInMillis - lastShownMillis
        // Truncates to whole seconds, so the check below needs at least 16 seconds: a gap of
        // 15,900 ms gives 15 and skips.
        val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()

        // At most one interstitial every 15 seconds
        if (diffInSeconds > 15) {
            Log.i("InterstitialADTag", "showAndLoadInterstitial: show and load called")


            try {
                // The dialog is built once and reused until a dismissal resets it to null; any
                // exception while building or showing it is swallowed, so the ad path still runs
                // without a dialog.
                if (DialogHolder.dialog == null) {
                    DialogHolder.dialog = Dialog(activity)
                    DialogHolder.dialog?.apply {
                        setContentView(R.layout.dialog_loading)
                        setCancelable(false)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                }
                // Showing a dialog on a finishing or destroyed activity throws, hence this check.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DialogHolder.dialog?.show()
                }
            } catch (e: Exception) {
            }


            if (interstitialAd != null) {

                // firstRun stays false while an ad is in progress and is set back to true on
                // dismissal or on failure to show.
                MainActivity.firstRun = false
                // The wait runs off the main thread, and the show and dialog work switch back to
                // Main because they touch the UI.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        interstitialAd?.show(activity)
                        // The null-safe calls do nothing if the held ad was cleared during the
                        // delay.
                        interstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {

                                override fun onAdDismissedFullScreenContent() {
                                    // onAdShowedFullScreenContent has already cleared the held ad,
                                    // so this normally starts a fresh load for the next call; its
                                    // inline callback stores the result the same way
                                    // InterstitialLoadCallback does.
                                    if (interstitialAd == null) {
                                        isLoading = true
                                        val adRequest = AdRequest.Builder().build()
                                        Log.d("InterstitialADTag", "Ad load called.")
                                        InterstitialAd.load(
                                            activity, Permissions.interstitialAdUnitId,
                                            adRequest,
                                            object : InterstitialAdLoadCallback() {
                                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                                    Log.d("InterstitialADTag", adError.message)
                                                    interstitialAd = null
                                                    isLoading = false
                                                }

                                                override fun onAdLoaded(ad: InterstitialAd) {
                                                    Log.d("InterstitialADTag", "Ad was loaded.")
                                                    interstitialAd = ad
                                                    isLoading = false
                                                }
                                            })
                                    }//Load again
                                    // Closes the dialog if it is still open and drops the
                                    // reference, so the next show builds a new one bound to its
                                    // own activity.
                                    try {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            DialogHolder.dialog?.dismiss()
                                        }
                                        DialogHolder.dialog = null
                                    } catch (e: IllegalArgumentException) {
                                    }


                                    MainActivity.firstRun = true
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    MainActivity.firstRun = true
                                }

                                // Clearing the ad here rather than on dismissal stops the same ad
                                // from being shown twice, and the timestamp starts the next gap.
                                override fun onAdShowedFullScreenContent() {
                                    interstitialAd = null
                                    lastShownMillis = Calendar.getInstance().timeInMillis
                                    try {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            DialogHolder.dialog?.dismiss()
                                        }
                                        DialogHolder.dialog = null
                                    } catch (e: IllegalArgumentException) {
                                    }
                                }

                                override fun onAdImpression() {

                                }
                            }
                        // Runs right after show is called, so the loading dialog is closed on the
                        // main thread whichever callback fires later.
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                DialogHolder.dialog?.dismiss()
                            }
                            DialogHolder.dialog = null
                        } catch (e: IllegalArgumentException) {
                        }
                    }

                }

            } else {
                // With no ad ready, a load starts unless one is pending; nothing is shown now, and
                // the dialog that was just opened closes at once.
                if (!isLoading) {
                    loadAd(activity)
                }
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        DialogHolder.dialog?.dismiss()
                    }
                    DialogHolder.dialog = null
                } catch (e: IllegalArgumentException) {
                }
                MainActivity.firstRun = true
            }
        }
    }

    /** The load callback of loadAd and MainActivity's start-up preload: keeps the ad, or none on failure. */
    class InterstitialLoadCallback : InterstitialAdLoadCallback() {
        /**
         * On failure the held ad stays null and isLoading clears, so the next show call with no ad
         * starts another load.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("InterstitialADTag", adError.message)
            interstitialAd = null
            isLoading = false
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            Log.d("InterstitialADTag", "Ad was loaded.")
            interstitialAd = ad
            isLoading = false
        }
    }
}
