/*
 * Click listener that closes the AlertDialog it was built with, using its mode to choose between
 * cancelling and dismissing.
 */
package app.hilt;

import android.app.AlertDialog;
import android.view.View;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Selects the close action: 0 cancels, and 1 or any other value dismisses.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        // cancel() also fires the dialog's cancel listener before dismissing, while dismiss() only
        // closes it, so the mode controls whether cancel handling runs.
        switch (mode) {
            case 0: {
                AlertDialog dialog = this.dialog;
                final boolean firstRun = MainActivity.firstRun;
                dialog.cancel();
                break;
            }
            case 1: {
                AlertDialog dialog = this.dialog;
                final boolean firstRun = MainActivity.firstRun;
                dialog.dismiss();
                break;
            }
            default: {
                AlertDialog dialog = this.dialog;
                final boolean firstRun = MainActivity.firstRun;
                dialog.dismiss();
            }
        }
    }

    public DialogActionListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
