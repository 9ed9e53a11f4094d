package app.home;

import ads.AdHelper;

import adstate.AdFlags;
import adstate.AdIds;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class AdRunnable implements Runnable {
    /**
     * 0 loads an ad and then changes the next ad unit id. Any other value only loads, and only
     * when AdFlags.skipAds is false.
     */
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
                    androidx.fragment.app.n_2 fragment = this.fragment;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    androidx.fragment.app.q_2 activity = fragment.m();
                    // Both the load and the id change are skipped when no activity is returned.
                    if (activity != null) {
                        AdHelper.load(activity);
                        AdIds.nextAdUnitId = "ca-app-pub-0000000000000000/0000000000";
                    }
                    return;
                }
            default:
                {
                    androidx.fragment.app.n_2 fragment = this.fragment;
                    if (!AdFlags.skipAds) {
                        androidx.fragment.app.q_2 activity = fragment.m();
                        if (activity != null) {
                            AdHelper.load(activity);
                        }
                    }
                    return;
                }
        }
    }
}
