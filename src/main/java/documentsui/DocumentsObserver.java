/*
 * LiveData observer for DocumentsFragment whose behaviour depends on mode. Mode 0 takes the
 * scanning flag: it stores it in isBusy and refreshes the selection summary, the action button and
 * the empty view. Mode 1 takes the running scanned count and shows it in countText. Any other mode
 * takes the found duplicate list, copies it into docList and refreshes the adapter. Each mode
 * returns early when the fragment is not added or is detached, so bindings are never touched
 * off-screen.
 */
package documentsui;

import app.duplicates.ui.DuplicateAdapter2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import databinding.ContactsBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public final class DocumentsObserver implements Observer<Object> {
    /**
     * Fixed at construction. One observer instance handles one kind of LiveData value.
     */
    public final int mode;
    public final DocumentsFragment fragment;

    public DocumentsObserver(DocumentsFragment documentsFragment, int mode) {
        this.mode = mode;
        this.fragment = documentsFragment;
    }

    // mode 0: scanning state, 1: scanned count, otherwise: duplicate document list
    @Override
    public final void onChanged(Object any) {
        switch (mode) {
            case 0: {
                DocumentsFragment fragment = this.fragment;
                int defaultIndex = DocumentsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value is ignored. A non-Boolean value would fail this cast with
                // ClassCastException.
                Boolean bool = (Boolean) any;
                if (bool == null) {
                    return;
                }
                if (!fragment.isAdded() || fragment.isDetached()) {
                    return;
                }
                // Stored before any other check so DeleteClickAction sees the latest scanning
                // state.
                fragment.isBusy = bool.booleanValue();
                // The selection summary is written only once at least one file was scanned and the
                // scan has finished.
                if (fragment.getViewModel().scannedFiles > 0 && !fragment.isBusy && fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                    DuplicateAdapter2 duplicateAdapter2 = fragment.duplicateAdapter;
                    if (duplicateAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                        throw null;
                    } else if (duplicateAdapter2.getSelectedSize() != null) {
                        // With 3 selected and a size value S this builds "(3 " + duplicatedfiles
                        // text + ", S " + duplicatesize text + ")".
                        String count = "(" + fragment.duplicateAdapter.countSelected() + ' ' + fragment.getString(R.string.duplicatedfiles) + ", " + fragment.duplicateAdapter.getSelectedSize() + ' ' + fragment.getString(R.string.duplicatesize) + ')';

                        ContactsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.countText.setText(count);
                    }
                }
                // Idle with duplicates found: the button switches to delete-selected and the empty
                // view is hidden.
                if (fragment.docList.size() > 0 && !fragment.isBusy) {
                    if (fragment.isAdded() && !fragment.isRemoving()) {
                        if (fragment.isDetached()) {
                            return;
                        }
                        ContactsBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.actionButton.setText(R.string.delete_selected);
                        ContactsBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.emptyView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (fragment.docList.size() != 0 || fragment.isBusy) {
                    return;
                } else {
                    // Idle with an empty list: the scan finished without duplicates, so the button
                    // reads scanned-successfully and the empty view is shown.
                    ContactsBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.actionButton.setText(R.string.scanned_successfully);
                    ContactsBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            case 1: {
                DocumentsFragment fragment2 = this.fragment;
                int i2 = DocumentsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.isAdded() && !fragment2.isDetached()) {
                    Integer num = (Integer) any;
                    if (num == null) {
                        return;
                    }
                    // A count of 42 shows as "42 " followed by the documentsscanned string.
                    String str2 = num.intValue() + " " + fragment2.getString(R.string.documentsscanned);
                    ContactsBinding binding6 = fragment2.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.countText.setText(str2);
                    return;
                }
                return;
            }
            default: {
                DocumentsFragment fragment3 = this.fragment;
                int defaultIndex = DocumentsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (!fragment3.isAdded() || fragment3.isDetached()) {
                    return;
                }
                ArrayList arrayList = (ArrayList) any;
                if (arrayList == null) {
                    return;
                }
                // Replaces the contents in place rather than reassigning docList.
                // notifyDataSetChanged then rebinds every row, since no finer change set is
                // computed.
                fragment3.docList.clear();
                fragment3.docList.addAll(arrayList);
                RecyclerView.Adapter adapter = fragment3.duplicateAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Kotlin lateinit check: the call always throws, so the throw null after it
                    // never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                    throw null;
                }
            }
        }
    }

}
