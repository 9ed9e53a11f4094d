/*
 * Turns a tap on the permission dialog into one of two actions chosen when the listener is built:
 * a fresh storage-permission request on MainActivity, or a jump to this app's page in system
 * settings. Both fields are final, so the choice cannot change after construction and one listener
 * can serve repeated taps.
 */
package app.hilt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import utils.Permissions;
import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * Handles the permission dialog buttons: asks for the permissions again, or opens the app's
 * settings page.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    /**
     * kind 0 asks for the permissions again. Any other value opens this app's settings page.
     */
    public PermissionDialogListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The tapped button's index is never read; only kind decides, and every nonzero value,
        // negatives included, takes the default branch.
        switch(kind) {
            case 0: {
                final Activity activity = this.activity;
                // The results come back to the activity with request code 0.
                activity.requestPermissions(Permissions.storagePermissions, 0);
                return;
            }
            default: {
                final Activity activity = this.activity;
                // A "package" URI with this app's package name opens its application details page.
                final Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)
                );
                // Settings is started from this activity with its own task flag. The order is:
                // relaunch with the current intent, open settings, then finish this instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(activity.getIntent());
                activity.startActivity(intent);
                // finish runs last, after both starts have been issued from this still-running
                // activity.
                activity.finish();
                return;
            }
        }
    }
}
