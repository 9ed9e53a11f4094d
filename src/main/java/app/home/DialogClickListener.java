/*
 * Dialog button listener whose action chooses what a click does. Action 0 calls
 * fragment.onDialogConfirmed. Any other value finishes the fragment's activity together with the
 * activities below it in the task that share its affinity.
 */
package app.home;

import android.app.Activity;
import android.content.DialogInterface;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public DialogClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is matched explicitly, so every non-zero action, not just 1, takes the finish
        // path.
        switch (this.action) {
            case 0:
                {
                    HomeFragment fragment = this.fragment;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    fragment.onDialogConfirmed();
                    return;
                }
            default:
                {
                    HomeFragment fragment = this.fragment;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    // getActivity is null when the fragment is no longer attached, and then the
                    // click does nothing.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                    return;
                }
        }
    }
}
