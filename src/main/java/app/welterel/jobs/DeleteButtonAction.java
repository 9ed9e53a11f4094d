/*
 * Handles the videos screen's delete button. After logging an analytics event, it refuses while a
 * scan is running, asks the user to confirm when the fragment's adapter has selected items, and
 * otherwise reports that nothing is selected. The confirmation's positive button is wired to a
 * DeleteClickListener built on the same fragment, and the negative button uses a shared no-op
 * listener, so deletion starts only from the dialog's positive button.
 */
package app.welterel.jobs;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.Toast;

import app.audios.coroutines.DeleteClickListener;
import app.duplicates.ui.DuplicateAdapter2;
import kotlin.jvm.internal.Lambda;
import contacts.DismissClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import kotlin.Unit;

public final class DeleteButtonAction extends Lambda implements Function0 {
    public final VideosFragment fragment;

    public DeleteButtonAction(VideosFragment videosFragment) {
        super(0);
        this.fragment = videosFragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("videos_delete_button_clicked");
        // isBusy is written by the scan-state observer, so a tap during scanning only shows a
        // short toast and never opens the dialog.
        if (this.fragment.isBusy) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
        } else {
            DuplicateAdapter2 duplicateAdapter2 = this.fragment.duplicateAdapter;
            // A null adapter means the property was never initialized. The call throws instead of
            // falling through, so the throw null after it is never reached.
            if (duplicateAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                throw null;
            }
            // A selected count of zero goes to the no-selection toast, and only a positive count
            // builds the confirmation dialog.
            if (duplicateAdapter2.countSelected() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                builder.setMessage(this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.wanna_delete)).setNegativeButton(this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.cancel), DismissClickListener.NO_OP_2).setPositiveButton(this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.delete), new DeleteClickListener(this.fragment)).setTitle(this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.alert)).setIcon(this.fragment.getResources().getDrawable(com.duplicatephotoremover.duplicatefileremover.filefixer.R.drawable.alert, null));
                builder.create().show();
            } else {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(com.duplicatephotoremover.duplicatefileremover.filefixer.R.string.no_file_selected), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
