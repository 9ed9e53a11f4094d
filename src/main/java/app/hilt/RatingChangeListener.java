/*
 * Rating-bar listener that acts only on ratings of 4 or more. For such a rating, it closes the
 * dialog while the activity is still alive and then opens the store page of a fixed package name
 * through a market URI. A rating below 4, such as 3.5, does nothing.
 */
package app.hilt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float currentRating, boolean b) {
        Activity activity = this.activity;
        AlertDialog dialog = this.dialog;
        final boolean firstRun = MainActivity.firstRun;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (currentRating >= 4.0f) {
            // The dismiss is skipped once the activity is finishing or destroyed, but the store
            // intent below is still tried.
            if (!activity.isFinishing() && !activity.isDestroyed())
                dialog.dismiss();
            String MY_PACKAGE_NAME = "com.duplicatephotoremover.duplicatefileremover.filefixer";

            // If no installed app handles the market URI, startActivity throws and the catch drops
            // the exception, so nothing opens.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MY_PACKAGE_NAME));
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public RatingChangeListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
