/*
 * Dialog click listeners that do nothing. Because AlertDialog closes itself after any button
 * click, using one as a button's listener just dismisses the dialog. The three shared instances
 * behave the same, since the constructor stores no state.
 */
package app.audios.coroutines;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener CANCEL_LISTENER = new DismissClickListener(0);
    public static final DismissClickListener NEUTRAL_LISTENER = new DismissClickListener(1);
    public static final DismissClickListener OTHER_LISTENER;

    static {
        OTHER_LISTENER = new DismissClickListener(2);
    }

    public DismissClickListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
