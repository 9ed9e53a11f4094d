/*
 * Runnable that loads an interstitial through InterstitialHelper for the fragment's activity, with
 * the kind selecting the behaviour. Kind 0 always loads and then overwrites
 * Permissions.interstitialAdUnitId. Any other kind loads only when ClickGuard.adsDisabled is
 * false.
 */
package app.home;

import app.ads2.InterstitialHelper;

import utils.ClickGuard;
import utils.Permissions;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public AdRunnable(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    boolean resumeState = HomeFragment.resumeEnabled;
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached, so a late run skips
                    // both the load and the unit-id write.
                    if (activity != null) {
                        InterstitialHelper.INSTANCE.loadAd(activity);
                        Permissions.interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
                    }
                    return;
                }
            default:
                {
                    // IconAnimationRunnable posts this branch as kind 1 on adHandler, one second
                    // after it restores the home screen.
                    if (!ClickGuard.adsDisabled) {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            InterstitialHelper.INSTANCE.loadAd(activity);
                        }
                    }
                    return;
                }
        }
    }
}
