/*
 * Runnable that dismisses a given AlertDialog, checking first that its activity is neither
 * finishing nor destroyed.
 */
package tasks;

import android.app.AlertDialog;

import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * Closes the exit popup after its delay, unless the activity is already finishing or destroyed.
 */
public final class DismissDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DismissDialogRunnable(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Dismissing a dialog whose activity window is gone can throw, so it is left alone then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
