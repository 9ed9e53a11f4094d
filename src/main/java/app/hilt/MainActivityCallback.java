/*
 * Single-method callback that is handed a MainActivity; BaseActivityComponent implements it.
 */
package app.hilt;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public interface MainActivityCallback {
    void onMainActivityReady(MainActivity activity);
}
