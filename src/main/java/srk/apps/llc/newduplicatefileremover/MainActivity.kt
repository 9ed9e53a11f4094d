/*
 * Hosts the navigation graph and top-bar menu, and runs the storage-permission flow. onCreate
 * applies the saved language, starts an interstitial load when none is held, runs the ad SDK setup
 * under a shared lock, and only then binds navController. Each menu action runs only while
 * HomeFragment.resumeEnabled is true, clears it at once and posts a task to the main looper 500 ms
 * later. hasStoragePermissions requests four runtime permissions with code 0, and
 * onRequestPermissionsResult either moves on to openAllFilesAccessSettings, asks again or shows a
 * dialog. openAllFilesAccessSettings starts settings with code 2296, and onActivityResult reopens
 * them on API 30+ while all-files access is still missing.
 */
package srk.apps.llc.newduplicatefileremover

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdComponents
import app.ads.AdapterFactory
import app.ads.AdsFlags
import app.ads.AdsSettingManager
import app.ads.Flag
import app.ads2.InterstitialHelper
import app.ads2.InterstitialHelper.InterstitialLoadCallback
import app.hilt.HiltBaseActivity
import app.hilt.DialogActionListener
import app.hilt.DialogClickListener2
import app.hilt.DialogCancelListener
import app.hilt.ExitOnDismissListener
import app.hilt.HomeFlagEnablerOne
import app.hilt.HomeFlagEnablerThree
import app.hilt.HomeFlagEnablerTwo
import app.hilt.HomeFlagSetter
import app.hilt.PermissionDialogListener
import app.hilt.RatingChangeListener
import app.hilt.RatingDialogClickListener
import utils.Permissions
import utils.ClickGuard
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import com.duplicatephotoremover.duplicatefileremover.filefixer.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import tasks.RateFlagEnabler
import java.util.Locale
import java.util.Objects
import logging.AdLog
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment
import support.AdsHelper
import tasks.DismissDialogRunnable
import tasks.ShareFlagEnabler
import wrapper.ValueWrapper

class MainActivity : HiltBaseActivity() {
    /**
     * Set at the end of onCreate; the language menu action reads it, so it must not be touched
     * before onCreate completes.
     */
    lateinit var navController: NavController
    @JvmField
    var analytics: FirebaseAnalytics? = null
    @JvmField
    var exitDialogShown = false

    companion object {
        @JvmField
        var firstRun: Boolean = true
    }

    /**
     * The order of steps matters: the locale is set before the layout is inflated, and
     * navController is bound last, so any exception in an earlier step leaves it unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both the enter and exit animations turns off the transition into this
        // activity.
        overridePendingTransition(0, 0)
        //region lang code
        val langcodes = resources.getStringArray(R.array.language_code)
        // The language choice is stored as an index into R.array.language_code under the key
        // "language", in a private preferences file named after the package. Index 0 is used when
        // nothing has been saved.
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // The saved index must lie inside the array's bounds, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        val selectedLanguage = langcodes[sharedPreferences.getInt("language", 0)]
        // When the entry at the saved index is empty, no locale is applied in this call; the loop
        // looks for the entry equal to the device's language instead.
        if (selectedLanguage.isEmpty()) {
            for (i in langcodes.indices) {
                if (langcodes[i] == Locale.getDefault().language) {
                    // On a match, index i is stored and the loop stops. Because this branch sets
                    // no locale, the new choice only takes effect on a later onCreate.
                    getSharedPreferences(packageName, MODE_PRIVATE).edit().putInt("language", i)
                        .apply()
                    break
                }
                getSharedPreferences(packageName, MODE_PRIVATE).edit().putInt("language", 1).apply()
            }
        } else {
            // Otherwise the stored code becomes the resources' locale. This runs before
            // setContentView, so strings in the inflated layout use it.
            val currentLocale = Locale(selectedLanguage)
            val configuration: Configuration =
                resources.configuration
            configuration.setLocale(currentLocale)
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
        }

        //endregion
        val binding: ActivityMainBinding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)


        //region InterstitialHelper
        if (InterstitialHelper.interstitialAd == null) {
            InterstitialHelper.isLoading = true
            val adRequest = AdRequest.Builder().build()
            Log.d("InterstitialADTag", "Ad load called.")
            // The unit id comes from Permissions.interstitialAdUnitId, and the outcome is
            // delivered to a new InterstitialLoadCallback.
            InterstitialAd.load(this, Permissions.interstitialAdUnitId, adRequest, InterstitialLoadCallback())
        }
        //endregion

        analytics = FirebaseAnalytics.getInstance(this)

        val appContext = applicationContext
        // Setup runs only while neither initializing nor initialized is set, checked under
        // obj.lock. initializing is set first, so any caller that takes the lock afterwards skips
        // the whole block.
        val obj: AdsSettingManager = AdsSettingManager.getInstance()
        synchronized(obj.lock) {
            if (obj.initializing || obj.initialized) {
            } else {
                obj.initializing = true
                // A null context throws IllegalArgumentException after initializing is already
                // true, so later calls skip setup as well.
                if (appContext == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                try {
                    // The shared AdsHelper is created with the argument 5 only when absent, and is
                    // then prepared with the application context.
                    if (AdsHelper.sharedInstance == null) {
                        AdsHelper.sharedInstance = AdsHelper(5)
                    }
                    AdsHelper.sharedInstance.prepare(appContext, null)
                    obj.connectClient(appContext)
                    obj.client.setAdapterFactory(
                        AdapterFactory()
                    )
                    obj.client.initialize()
                    obj.client.attach(
                        null,
                        ValueWrapper<Any?>(
                            null
                        )
                    )
                    // Throws NullPointerException when obj.configuration is null. Only
                    // RemoteException is caught below, so this or any other exception propagates
                    // out of onCreate.
                    Objects.requireNonNull(obj.configuration)
                    Objects.requireNonNull(obj.configuration)
                    AdsFlags.load(appContext)
                    val obj4: Flag<Boolean> = AdsFlags.initFlag
                    // When initFlag reads false and the version string does not end in "0", an
                    // info line is logged and status is replaced by an AdsHelper wrapping obj. In
                    // every other case status is left unchanged.
                    if (!AdComponents.instance.flagReader.read(obj4)) {
                        if (!obj.getVersionString().endsWith("0")) {
                            AdLog.info(
                                "Google Mobile Ads SDK initialization functionality unavailable for " +
                                        "this session. Ad requests can be made at any time."
                            )
                            obj.status = AdsHelper(obj)
                        }
                    }
                }  catch (e: RemoteException) {
                    // A RemoteException is only logged. initializing stays true and initialized is
                    // not set here, so later onCreate calls do not retry setup.
                    AdLog.error(
                        "MobileAdsSettingManager initialization failed",
                        e
                    )
                }
            }
        }


        val fragmentManager = supportFragmentManager
        // The cast requires the layout to hold a NavHostFragment under this id. Another fragment
        // type throws ClassCastException, and a missing one makes the non-null cast throw.
        val navHostFragment = fragmentManager.findFragmentById(
            R.id.nav_host_fragment_content_main
        ) as NavHostFragment
        navController = navHostFragment.navController
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only the home destination gets the exit popup; every other destination, or none, is
        // handed to onBackPressedDispatcher.
        val currentFragment = findNavController(R.id.nav_host_fragment_content_main).currentDestination
        if (currentFragment != null && currentFragment.id == R.id.nav_home) {

            // Inflate the popup layout
            val dialogView = LayoutInflater.from(this).inflate(R.layout.exit_popup, null)
            // Create the dialog with the custom view
            val dialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
            // The transparent window background lets the popup layout's own shape show. setLayout
            // and setGravity come after show because showing the dialog applies its own window
            // size, which would override earlier calls.
            val mBackgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            dialog.window?.setBackgroundDrawable(
                mBackgroundDrawable
            )
            dialog.setCancelable(true)
            // show is skipped while the activity is finishing or destroyed, because showing a
            // window on a dead activity fails. The lines that follow run either way.
            if (!(this.isFinishing || this.isDestroyed))
            dialog.show()

            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setGravity(Gravity.TOP)
            dialogView.findViewById<TextView>(R.id.exittext)
                .setOnClickListener(DialogActionListener(dialog, 0))
                exitDialogShown = true
            // DismissDialogRunnable runs 2000 ms later with this activity and the dialog, whether
            // or not the user has tapped anything.
            Handler(Looper.getMainLooper()).postDelayed(
                DismissDialogRunnable(this, dialog), 2000
            )
           // These listeners are attached after show, but cancel and dismiss can only arrive later
           // on the main thread, so they are in place. On dismissal, ExitOnDismissListener
           // receives this activity.
           dialog.setOnCancelListener(DialogCancelListener.INSTANCE)
           dialog.setOnDismissListener(ExitOnDismissListener(this))


        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each action needs resumeEnabled to be true and clears it immediately. For example, a second
     * tap within 500 ms finds it false, fails every branch and falls through to super. The premium
     * action also requires ClickGuard.adsDisabled to be false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_prmium && HomeFragment.resumeEnabled && !ClickGuard.adsDisabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                HomeFlagEnablerOne.INSTANCE, 500
            )
            val dialogView = LayoutInflater.from(this).inflate(R.layout.popup_premium, null)
            // Create the dialog with the custom view
            val dialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
            val mBackgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            dialog.getWindow()?.setBackgroundDrawable(
                mBackgroundDrawable
            )
            dialog.setCancelable(true)
            if (!(this.isFinishing || this.isDestroyed))
            dialog.show()

            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setGravity(Gravity.TOP)
            dialogView.findViewById<ImageView>(R.id.cross)
                .setOnClickListener(DialogActionListener(dialog, 1))
            val textView = dialogView.findViewById<TextView>(R.id.billingprice)

            // The label reads the aslowas string, a space and ClickGuard.premiumPrice. Any
            // exception while building or setting the text is swallowed, and the label keeps its
            // layout text.
            try {
                textView.text =
                    getString(R.string.aslowas) + " " + ClickGuard.premiumPrice
            } catch (ignored: Exception) {
            }
            // Buy is handled by DialogClickListener2, which receives the dialog and this activity.
            dialogView.findViewById<TextView>(R.id.buy)
                .setOnClickListener(DialogClickListener2(dialog, this))

        } else if (id == R.id.action_shareapp && HomeFragment.resumeEnabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                ShareFlagEnabler, 500
            )
            // A plain-text ACTION_SEND wrapped in a chooser. The text joins the wanttodelete
            // string, the app name and a store address built from the package name.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.wanttodelete) + "\n\n" + getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            )
            startActivity(Intent.createChooser(shareIntent, "Share using"))
        } else if (id == R.id.action_rateus && HomeFragment.resumeEnabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                RateFlagEnabler, 500
            )
            val dialogView = LayoutInflater.from(this).inflate(R.layout.rateus_popup, null)
            val dialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
            val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            dialog.window?.setBackgroundDrawable(
                backgroundDrawable
            )
            // Unlike the exit and premium popups, this one keeps the default window size and
            // gravity, because neither setLayout nor setGravity is called.
            dialog.show()
            dialog.setCancelable(true)

            val rateNowButton =
                dialogView.findViewById<Button>(R.id.rateus_ratenow)
            val notNowButton =
                dialogView.findViewById<TextView>(R.id.rateus_notnow)
            val ratetextView =
                dialogView.findViewById<TextView>(R.id.rateus_text)
            val ratingBar =
                dialogView.findViewById<RatingBar>(R.id.ratingBar)
            // Rating changes go to RatingChangeListener with this activity and the dialog. The
            // rate-now button's listener also gets the rating bar and the text view.
            ratingBar.onRatingBarChangeListener =
                RatingChangeListener(this, dialog)
            notNowButton.setOnClickListener(DialogActionListener(dialog, 2))
            rateNowButton.setOnClickListener(
                RatingDialogClickListener(ratingBar, dialog, this, ratetextView)
            )
        } else if (id == R.id.action_privacypolicy && HomeFragment.resumeEnabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                HomeFlagEnablerTwo.INSTANCE, 500
            )
            // The try means that when no app can handle ACTION_VIEW, the exception is ignored and
            // only the posted task runs.
            try {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://legal.example/statement.html")
                )
                startActivity(browserIntent)
            } catch (ignore: Exception) {
            }
        } else if (id == R.id.action_moreapps && HomeFragment.resumeEnabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                HomeFlagSetter.setFlagWithResult, 500
            )
            // This startActivity is not wrapped in try, so a device with no app for the link
            // throws from here.
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.more_app_link))
            )
            startActivity(browserIntent)
        } else if (id == R.id.action_language && HomeFragment.resumeEnabled) {
            HomeFragment.resumeEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                HomeFlagEnablerThree.INSTANCE, 500
            )
            // The language screen opens only from home. From any other destination the tap still
            // returns true and resumeEnabled is still cleared, but nothing opens.
            val currentFragment = navController.currentDestination
            if (currentFragment != null && currentFragment.id == R.id.nav_home) {
                navController.navigate(R.id.languageFragment)
            }
        } else {
            // Unmatched items, and matched ones tapped while the guard is off, are passed to the
            // superclass.
            return super.onOptionsItemSelected(item)
        }
        return true

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 0 is the one hasStoragePermissions and the repeat request below pass. Only
            // grantResults[0] picks the branch, and then all four storagePermissions entries are
            // checked by index, so that array must hold at least four.
            0 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted. Continue the action or workflow in your app.

                    if (checkSelfPermission(Permissions.storagePermissions[0]) ==
                        PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Permissions.storagePermissions[1]
                        ) ==
                        PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Permissions.storagePermissions[2]
                        ) ==
                        PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Permissions.storagePermissions[3]
                        ) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // Call for the next permission
                        openAllFilesAccessSettings()
                    } else if (Permissions.storagePermissions.any {
                            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED &&
                                shouldShowRequestPermissionRationale(it)
                        }) {
                        //Request for other permission, only while one missing can still be asked
                        // for: one denied for good, or never grantable here, would answer at once
                        // and the request would loop.
                        requestPermissions(Permissions.storagePermissions, 0)
                    }
                } else {
                    // Permission is denied. Show an explanation to the user.
                    if (!(shouldShowRequestPermissionRationale(
                            Permissions.storagePermissions[0]
                        ) ||
                                shouldShowRequestPermissionRationale(
                                    Permissions.storagePermissions[1]
                                ) ||
                                shouldShowRequestPermissionRationale(
                                    Permissions.storagePermissions[2]
                                ) ||
                                shouldShowRequestPermissionRationale(
                                    Permissions.storagePermissions[3]
                                ))
                    ) {
                        //region Permission denied
                        // Permission is permanently denied. Show a different message or open app settings.
                        if ((ContextCompat.checkSelfPermission(
                                this, Permissions.storagePermissions[0]
                            ) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(
                                this, Permissions.storagePermissions[1]
                            ) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(
                                this, Permissions.storagePermissions[2]
                            ) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(
                                this, Permissions.storagePermissions[3]
                            ) != PackageManager.PERMISSION_GRANTED)
                        ) {
                            // The message wraps the dontaskagain string in double quotes. Its only
                            // button, Settings, goes to PermissionDialogListener with action 1. If
                            // all four are already granted, no dialog appears.
                            val builder =
                                AlertDialog.Builder(this).setTitle(
                                    getString(R.string.permission_required)
                                ).setMessage(
                                    getString(R.string.youhavedenied) + "\"" + getString(
                                        R.string.dontaskagain
                                    ) + "\"." + getString(
                                        R.string.pleaseopensetting
                                    )
                                ).setPositiveButton(
                                    getString(R.string.settings),
                                    PermissionDialogListener(this, 1)
                                )

                            // Not cancelable, so a back press or an outside tap cannot close it;
                            // the button is the only way out.
                            builder.setCancelable(false).create().show()
                        }
                        //endregion
                    } else {
                        //region Permission required

                        val builder1 = AlertDialog.Builder(this).setTitle(
                            getString(R.string.permission_required)
                        ).setMessage(getString(R.string.permission_needed))
                            .setPositiveButton(
                                "OK",
                                PermissionDialogListener(this, 0)
                            )
                        // Here at least one permission can still show a rationale. A
                        // non-cancelable dialog with a single OK button passes control to
                        // PermissionDialogListener with action 0.
                        builder1.setCancelable(false).create().show()
                        //endregion
                    }
                }
            }

        }
        // super runs after the handling above for every request code, including codes this method
        // does not match.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Logs an event named str with a bundle whose only entry maps str to itself. For example,
     * "scan" logs event "scan" with {scan=scan}. Nothing is logged while analytics is null.
     */
    fun logAnalyticsEvent(str: String) {
        val bundle = Bundle()
        bundle.putString(str, str)
        analytics?.logEvent(str, bundle)

    }

    /**
     * color is a color resource id, not a color value, and is resolved through getColor(id, null),
     * which needs API 23. Translucent status is cleared and system bar backgrounds are enabled
     * because statusBarColor has no effect otherwise.
     */
    fun applyStatusBarColor(color: Int) {
        val window = window

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(color,null)
    }

    public override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        //checking for manage external storage permission
        if (requestCode == 2296) {
            //region for Apis 30
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    //If user deny this permission again call this method again
                    openAllFilesAccessSettings()
                    Toast.makeText(
                        this, getString(
                            R.string.alow_permission
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            //endregion
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Hides the premium item when ClickGuard.adsDisabled is true. The !! requires both the menu
     * and the item, which onCreateOptionsMenu supplies by inflating R.menu.main.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (ClickGuard.adsDisabled) {
            val prmium = menu?.findItem(R.id.action_prmium)
            prmium!!.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Returns false and starts a request with code 0 when any of the four runtime permissions is
     * missing; the answer arrives in onRequestPermissionsResult. Otherwise it returns true, and on
     * API 30+ it also opens the all-files settings without waiting, so true does not mean
     * all-files access is granted.
     */
    fun hasStoragePermissions(): Boolean {
        if (checkSelfPermission(Permissions.storagePermissions[0]) !=
            PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Permissions.storagePermissions[1]
            ) !=
            PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Permissions.storagePermissions[2]
            ) !=
            PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Permissions.storagePermissions[3]
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(Permissions.storagePermissions, 0)
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                openAllFilesAccessSettings()
            }
        }
        return true
    }

    /**
     * True only for an active network whose capabilities include Wi-Fi, cellular or Ethernet
     * transport. No active network, or no capabilities, gives false. It checks the transport type,
     * not whether the network actually reaches the internet.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager =
                getSystemService(
                    CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            val activeNetwork =
                connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }


    /**
     * Does nothing below API 30. It first tries the per-app screen addressed as package:<name>,
     * and if starting that throws, it opens the general all-files list. Both use code 2296 so that
     * onActivityResult can check again.
     */
    fun openAllFilesAccessSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data =
                    Uri.parse(
                        String.format(
                            "package:%s", applicationContext.packageName
                        )
                    )
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action =
                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }
        }
    }
}
