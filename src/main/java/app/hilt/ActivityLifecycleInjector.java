/*
 * Runs one-time setup for an activity when its context first becomes available. HiltBaseActivity
 * registers it in its constructor, and the first callback hands the activity, cast to
 * MainActivity, to its component's onMainActivityReady.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * Injects the main activity once, when its context first becomes available.
 */
public class ActivityLifecycleInjector implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public ActivityLifecycleInjector(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before the callback, so any later context event does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityCallback) activity.generatedComponent()).onMainActivityReady((MainActivity) activity);
        }
    }
}
