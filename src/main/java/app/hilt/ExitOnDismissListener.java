/*
 * Dismiss listener that ends the app's task when a dialog closes, but only if the MainActivity has
 * its exitDialogShown flag set.
 */
package app.hilt;

import android.content.DialogInterface;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity activity = this.activity;
        final boolean firstRun = MainActivity.firstRun;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // When the flag is false, the dismissal leaves the activity running. When it is true,
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        if (activity.exitDialogShown) {
            activity.finishAffinity();
        }
    }

    public ExitOnDismissListener(MainActivity activity) {
        this.activity = activity;
    }
}
