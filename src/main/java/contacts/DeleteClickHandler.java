/*
 * Runs when the contacts screen's delete button is clicked, first logging an analytics event.
 * Unless a scan is running and items are selected, it shows a short toast instead. Otherwise it
 * builds a confirmation dialog whose positive button hands off to DeleteClickListener with the
 * fragment, and whose cancel button uses a listener that does nothing.
 */
package contacts;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.Toast;

import app.duplicates.ui.DuplicateAdapter;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import kotlin.Unit;
import app.audios.coroutines.DeleteClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickHandler extends Lambda implements Function0 {
    public DeleteClickHandler(ContactsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ContactsFragment fragment;

    @Override
    public Object invoke() {
        ((MainActivity)this.fragment.requireActivity()).logAnalyticsEvent("contacts_delete_button_clicked");
        DeleteClickListener deleteClickListener;
        AlertDialog.Builder builder;
        ContactsFragment target;
        // The scanning state is checked before the selection, so during a scan the selected count
        // is never read.
        if (!this.fragment.isScanning) {
            DuplicateAdapter adapter = this.fragment.contactsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
                throw null;
            }

            // A selected count of zero leads to the "no file selected" toast rather than a dialog.
            if (adapter.getSelectedCount() > 0) {
                builder = new AlertDialog.Builder(this.fragment.getContext());
                // NO_OP_0 does nothing on click, so cancelling only closes the dialog through
                // AlertDialog's own dismissal after a button press.
                AlertDialog.Builder withCancel = builder.setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), DismissClickListener.NO_OP_0);
                String deleteText = this.fragment.getString(R.string.delete);
                target = this.fragment;

                deleteClickListener = new DeleteClickListener(target);


                AlertDialog.Builder withDelete = withCancel.setPositiveButton(deleteText, deleteClickListener).setTitle(this.fragment.getString(R.string.alert));
                Resources resources = this.fragment.getResources();
                // A null theme resolves the drawable without theme attributes.
                withDelete.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.alert, null));



                // Each builder setter returns the same builder, so builder, withCancel and
                // withDelete are one object and the created dialog carries every setting made
                // through them.
                builder.create().show();
            } else {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.no_file_selected), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
        }

        // A Function0 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
