/*
 * Click action for the delete button: it logs the click, then either asks for confirmation or
 * explains why nothing can be deleted. During loading it shows a wait toast, and with nothing
 * selected it shows a no-selection toast. Otherwise it opens an alert whose positive button passes
 * the fragment to DeleteClickListener and whose negative button uses DismissClickListener.NO_OP_0.
 * It returns Unit in every case.
 */
package app.duplicate.images;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import app.audios.coroutines.DeleteClickListener;
import app.duplicates.ui.DuplicateAdapter2;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import contacts.DismissClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

public final class ImagesDeleteAction extends Lambda implements Function0 {
    public final ImagesFragment fragment;

    public ImagesDeleteAction(ImagesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity)this.fragment.requireActivity()).logAnalyticsEvent("images_delete_button_clicked");
        ImagesFragment fragment;
        Context context;
        String msg;
        // Loading blocks deletion before the adapter is even read.
        if (!this.fragment.isLoading) {
            DuplicateAdapter2 adapter = this.fragment.duplicateAdapter;
            if (adapter == null) {
                // Throws if duplicateAdapter was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                throw null;
            }
            if (adapter.getSelectedCount() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                AlertDialog.Builder dialogBuilder = builder.setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), DismissClickListener.NO_OP_0);
                fragment = this.fragment;
                // AlertDialog.Builder setters return the same builder, so dialogBuilder and
                // builder are one object carrying every setting.
                dialogBuilder = dialogBuilder.setPositiveButton(fragment.getString(R.string.delete), new DeleteClickListener(fragment)).setTitle(this.fragment.getString(R.string.alert));
                Resources resources = this.fragment.getResources();
                // The drawable is loaded without a theme.
                dialogBuilder.setIcon(resources.getDrawable(R.drawable.alert, (Resources.Theme)null));

                // Built from builder, which already holds the message, buttons, title and icon set
                // through dialogBuilder.
                builder.create().show();
            } else {
                // With zero items selected, a short toast replaces the confirmation dialog.
                context = this.fragment.requireContext();
                fragment = this.fragment;
                msg = fragment.getString(R.string.no_file_selected);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            context = this.fragment.requireContext();
            msg = this.fragment.getString(R.string.scanning_please_wait);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
