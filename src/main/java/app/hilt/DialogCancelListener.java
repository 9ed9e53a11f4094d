/*
 * Shares one stateless cancel listener through INSTANCE, so dialogs can reuse it instead of each
 * creating their own.
 */
package app.hilt;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog needs no action.
    }
}
