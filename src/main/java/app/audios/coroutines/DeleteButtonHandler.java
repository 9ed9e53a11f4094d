/*
 * Handles the delete button on the audio screen. It logs the click, then refuses with a toast
 * while a scan is running or when nothing is selected. Otherwise it shows a confirmation dialog
 * whose delete button starts the removal through DeleteClickListener.
 */
package app.audios.coroutines;

import android.app.AlertDialog;
import android.widget.Toast;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

public final class DeleteButtonHandler
extends Lambda
implements Function0 {
    public final AudiosFragment fragment;

    public DeleteButtonHandler(AudiosFragment audiosFragment) {
        super(0);
        this.fragment = audiosFragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity)this.fragment.requireActivity()).logAnalyticsEvent("audio_delete_button_clicked");
        if (!this.fragment.loading) {
            if (this.fragment.duplicateAdapter.countSelected() > 0) {
                // setMessage and the other setters return this same builder, so confirmBuilder and
                // builder are one object and create() includes every option set on either.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                // The cancel button uses a listener that does nothing; the dialog closes by itself
                // after the click.
                AlertDialog.Builder confirmBuilder = builder.setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), DismissClickListener.CANCEL_LISTENER);
                String deleteLabel = this.fragment.getString(R.string.delete);
                AudiosFragment audiosFragment = this.fragment;
                // getDrawable is given a null theme, so the icon is loaded without theme
                // attributes.
                confirmBuilder.setPositiveButton(deleteLabel, new DeleteClickListener(audiosFragment)).setTitle(this.fragment.getString(R.string.alert)).setIcon(this.fragment.getResources().getDrawable(R.drawable.alert, null));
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
