/*
 * Stateless singleton Runnable. Each run sets the static HomeFragment.resumeEnabled flag to true,
 * and running it again changes nothing further.
 */
package app.hilt;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class HomeFlagEnablerThree implements Runnable {
    public static final HomeFlagEnablerThree INSTANCE = new HomeFlagEnablerThree();
    @Override
    public final void run() {
        final boolean firstRun = MainActivity.firstRun;
        HomeFragment.resumeEnabled = true;
    }
}
