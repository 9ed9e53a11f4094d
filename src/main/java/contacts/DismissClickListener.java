/*
 * Dialog button listener chosen by index: indices 0 to 2, shared as NO_OP_0 to NO_OP_2, do nothing
 * on click. Any other index, such as DISMISS with 3, dismisses the dialog.
 */
package contacts;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final contacts.DismissClickListener NO_OP_0 = new contacts.DismissClickListener(0);
    public static final contacts.DismissClickListener NO_OP_1 = new contacts.DismissClickListener(1);
    public static final contacts.DismissClickListener NO_OP_2 = new contacts.DismissClickListener(2);
    public static final contacts.DismissClickListener DISMISS = new contacts.DismissClickListener(3);
    public final int index;

    public DismissClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the index matters; the pressed button passed as which is ignored.
        switch(this.index) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                dialog.dismiss();
        }
    }


}
