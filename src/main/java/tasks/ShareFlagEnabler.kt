/*
 * Singleton Runnable that opens the home double-tap gate again when run.
 */
package tasks

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment

/** Re-enables the menu (HomeFragment.resumeEnabled) after the share item. */
object ShareFlagEnabler : Runnable {
    override fun run() {
        HomeFragment.resumeEnabled = true
    }
}
