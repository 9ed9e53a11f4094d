/*
 * Runnable that sets the static HomeFragment.resumeEnabled flag to true. The two shared instances
 * differ only in kind, and run sets the flag for either kind.
 */
package app.hilt;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class HomeFlagSetter implements Runnable {

    public static final HomeFlagSetter setFlagWithResult = new HomeFlagSetter(0);

    public static final HomeFlagSetter setFlagOnly = new HomeFlagSetter(1);

    public final int kind;

    public HomeFlagSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch(kind) {
            case(0):
                HomeFragment.resumeEnabled = true;
                return;
            default:
                HomeFragment.resumeEnabled = true;
                return;
        }
    }
}
