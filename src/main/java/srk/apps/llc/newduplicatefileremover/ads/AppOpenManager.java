/*
 * Shows an app-open ad when the whole app comes to the foreground, and otherwise keeps one loaded
 * and ready. The constructor registers this object for both activity lifecycle callbacks and
 * process lifecycle events. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed activity, and the process start event shows the cached ad on that activity.
 * loadAd fills appOpenAd and loadTime, and isAdAvailable reads them to decide whether the cached
 * ad is still usable. Every path first checks ClickGuard.adsDisabled.
 */
package srk.apps.llc.newduplicatefileremover.ads;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AppOpenAdCallback;

import utils.ClickGuard;

import java.util.Date;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.MyApplication;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final MyApplication application;
    public static boolean isShowingAd;
    public View currentView = null;
    public Activity lastActivity = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;


    /**
     * Both registrations happen here, so constructing a second manager for the same application
     * would make two observers react to every event.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing when ads are disabled or a fresh ad is already cached. A failed load is ignored
     * and leaves appOpenAd as it was, so the next foreground event calls loadAd again.
     */
    public void loadAd() {
        if (ClickGuard.adsDisabled) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // This timestamp starts the expiry window that isAdAvailable checks.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };

        try {

            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest request = new AdRequest(builder);
            // Any exception thrown while building or sending the request is swallowed, so
            // appOpenAd stays unchanged.
            AppOpenAd.load(this.application, "YOUR_APP_OPEN_AD_UNIT_ID", request, 1, loadCallback);

        }catch (Exception exception){

        }

    }

    /**
     * The limit is 4 * 60 * 60 * 1000 = 14,400,000 ms. An ad loaded at time t is still usable at t
     * + 14,399,999 ms and expires at t + 14,400,000 ms.
     */
    public boolean isAdAvailable() {
        // A loaded ad is used for at most four hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 60 * 60 * 1000;
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (ClickGuard.adsDisabled) {
            return;
        }
        if (ClickGuard.adsDisabled) {
            return;
        }
        // The ad is shown only while MainActivity.firstRun is true.
        if (!MainActivity.firstRun) {
            return;
        }
        if (!isShowingAd && isAdAvailable()) {



            // The callback is attached before show so it receives every full-screen event from
            // this showing.
            AppOpenAdCallback openAdCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(openAdCallback);
            // The ad is shown on whichever activity the lifecycle callbacks last recorded.
            appOpenAd.show(currentActivity);

        } else {

            // This branch also runs while an ad is showing. In that case loadAd returns at once as
            // long as the cached ad has not expired.
            loadAd();
        }
    }


    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(
            Activity activity, android.os.Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so it follows the activity now in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, android.os.Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared when any activity is destroyed, not only the one it holds.
        currentActivity = null;
    }
}
