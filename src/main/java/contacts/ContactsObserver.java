/*
 * Observes values for ContactsFragment, with kind choosing one of three handlers. Kind 0 takes the
 * scanning flag and updates the count label, the action button and the empty view. Kind 1 takes a
 * scanned count and shows it with a label. Any other kind takes a list that replaces the
 * fragment's selected items and refreshes the adapter. Each handler ignores a null value and acts
 * only while the fragment is added and not detached.
 */
package contacts;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.duplicates.ui.DuplicateAdapter;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import databinding.ContactsBinding;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ContactsObserver implements Observer {
    /**
     * Fixed at construction; selects the branch in onChanged and therefore the expected value
     * type: Boolean, Integer or ArrayList.
     */
    public final int kind;
    public final ContactsFragment fragment;

    public ContactsObserver(ContactsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0: {
                ContactsFragment fragment = this.fragment;
                Boolean it = (Boolean)value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (it != null && fragment.isAdded() && !fragment.isDetached()) {
                    // isScanning is stored first, because every check below reads the new value.
                    fragment.isScanning = it;
                    // count stays 0 throughout: it is the zero threshold in the checks below and,
                    // when passed to setVisibility, the value of View.VISIBLE.
                    int count = 0;
                    ContactsBinding view;
                    // The label shows the adapter's selected count only after scanning ends with
                    // at least one file scanned; for example, 3 selected gives "3 " followed by
                    // the duplicated-files string.
                    if (fragment.getViewModel().filesScanned > count && !fragment.isScanning && fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                        StringBuilder builder = new StringBuilder();
                        DuplicateAdapter adapter = fragment.contactsAdapter;
                        if (adapter == null) {
                            // This call always throws when the adapter was never assigned, so the
                            // following throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
                            throw null;
                        }
                        String message = builder.append(adapter.getSelectedCount()).append(' ').append(fragment.getString(R.string.duplicatedfiles)).toString();
                        view = fragment.binding;
                        Intrinsics.checkNotNull(view);
                        view.countText.setText((CharSequence)message);
                    }

                    // A non-empty selection switches the button to the delete text and hides the
                    // empty view. An empty selection after scanning shows the scanned-successfully
                    // text and the empty view. While scanning, neither branch runs.
                    if (fragment.selectedItems.size() > count && !fragment.isScanning && fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                        view = fragment.binding;
                        Intrinsics.checkNotNull(view);
                        view.actionButton.setText(R.string.delete_selected);
                        view = fragment.binding;
                        Intrinsics.checkNotNull(view);
                        view.emptyView.setVisibility(View.GONE);
                    } else if (fragment.selectedItems.size() == count && !fragment.isScanning) {
                        view = fragment.binding;
                        Intrinsics.checkNotNull(view);
                        view.actionButton.setText(R.string.scanned_successfully);
                        view = fragment.binding;
                        Intrinsics.checkNotNull(view);
                        view.emptyView.setVisibility(count);
                    }
                }

                return;
            }
            case 1: {
                ContactsFragment fragment = this.fragment;
                Integer scanned = (Integer)value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.isDetached() && scanned != null) {
                    // For example, a value of 42 gives "42 " followed by the contacts-scanned
                    // string.
                    String text = scanned + " " + fragment.getString(R.string.contactsscanned);
                    ContactsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.countText.setText((CharSequence)text);
                }

                return;
            }
            default: {
                ContactsFragment fragment = this.fragment;
                ArrayList it = (ArrayList)value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.isDetached() && it != null) {
                    // Clearing before adding makes the selection mirror the new list exactly,
                    // including when it is empty; notifyDataSetChanged then rebinds every row.
                    fragment.selectedItems.clear();
                    fragment.selectedItems.addAll(it);
                    RecyclerView.Adapter adapter = fragment.contactsAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactsAdapter");
                        throw null;
                    }

                    adapter.notifyDataSetChanged();
                }

                return;
            }
        }
    }
}
