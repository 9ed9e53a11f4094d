/*
 * Kotlin Function0 run when the documents delete button is pressed. It logs an analytics event
 * first. While a scan is running it only shows a please-wait toast. With nothing selected in the
 * adapter it shows a no-file-selected toast. Otherwise it opens a confirmation AlertDialog: cancel
 * dismisses it, and delete hands off to DeleteClickListener for the fragment.
 */
package documentsui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Toast;

import app.duplicates.ui.DuplicateAdapter2;

import app.audios.coroutines.DeleteClickListener;
import app.audios.coroutines.DismissClickListener;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public final class DeleteClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final DocumentsFragment fragment;

    public DeleteClickAction(DocumentsFragment documentsFragment) {
        super(0);
        this.fragment = documentsFragment;
    }

    @Override
    public Unit invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("documents_delete_button_clicked");
        // isBusy is kept up to date by DocumentsObserver mode 0 from the scanning flag, so
        // deletion cannot start mid-scan.
        if (!this.fragment.isBusy) {
            DuplicateAdapter2 duplicateAdapter2 = this.fragment.duplicateAdapter;
            // Kotlin lateinit check: the call always throws, so the throw null after it never
            // runs.
            if (duplicateAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                throw null;
            } else if (duplicateAdapter2.countSelected() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                // The builder setters return the same builder, so title and builder are one object
                // and the icon set below lands on the dialog created from builder.
                AlertDialog.Builder title = builder.setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), DismissClickListener.NEUTRAL_LISTENER).setPositiveButton(this.fragment.getString(R.string.delete), new DeleteClickListener(this.fragment)).setTitle(this.fragment.getString(R.string.alert));
                Resources resources = this.fragment.getResources();
                // Passing a null Theme resolves the drawable without theme attributes.
                title.setIcon(resources.getDrawable(R.drawable.alert, null));
                builder.create().show();
            } else {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.no_file_selected), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
