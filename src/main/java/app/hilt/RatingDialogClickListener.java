/*
 * Click handler for a rating dialog that branches on the rating bar's current value. A value of
 * zero or at least 4 closes the dialog and opens this app's store page, built from the
 * application's package name. A value above 0 and below 4 shows a thanks text in the feedback view
 * and closes the dialog 800 ms later.
 */
package app.hilt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final TextView feedbackView;

    @Override
    public final void onClick(View view) {
        RatingBar ratingBar = this.ratingBar;
        AlertDialog dialog = this.dialog;
        Activity activity = this.activity;
        TextView feedbackView = this.feedbackView;
        final boolean firstRun = MainActivity.firstRun;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // For example, 0 stars takes the outer else branch to the store, 3.5 shows the thanks
        // text, and 4.0 opens the store.
        if (ratingBar.getRating() > 0.0f) {
            if (ratingBar.getRating() >= 4.0f) {
                dialog.dismiss();
                // A missing store app makes startActivity throw; the exception is swallowed, and
                // the dialog has already closed.
                try {
                    // The package name is read at click time, unlike RatingChangeListener, which
                    // uses a fixed name.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus(
                            "market://details?id=", activity.getApplicationContext().getPackageName())));
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            } else {
                feedbackView.setText(activity.getString(R.string.feedback_thanks));
                // The thanks text stays visible for 800 ms before the dialog is dismissed on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(
                        dialog::dismiss, 800L);
            }
        } else {
            // An unrated submit takes the same path as a high rating: the dialog closes first,
            // then the store page opens.
            dialog.dismiss();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus(
                        "market://details?id=", activity.getApplicationContext().getPackageName())));
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public RatingDialogClickListener(RatingBar ratingBar, AlertDialog dialog, MainActivity activity, TextView feedbackView) {
        this.ratingBar = ratingBar;
        this.dialog = dialog;
        this.activity = activity;
        this.feedbackView = feedbackView;
    }
}
