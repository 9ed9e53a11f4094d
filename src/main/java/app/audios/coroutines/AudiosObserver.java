/*
 * Pushes three kinds of LiveData updates from the audio scan into AudiosFragment's views, with the
 * kind fixed at construction. Kind 0 records whether a scan is running and switches the count
 * text, action button and empty view once it ends. Kind 1 shows the running count of scanned audio
 * files. Any other kind copies the found duplicates into the fragment's list and refreshes the
 * adapter. Each branch first checks that the fragment is still added, so late updates after
 * removal change nothing.
 */
package app.audios.coroutines;

import android.view.View;

import androidx.lifecycle.Observer;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import java.util.ArrayList;

import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

public final class AudiosObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for scan state, 1 for scanned count, anything else for
     * the duplicate list.
     */
    public final int kind;
    public final AudiosFragment fragment;

    public AudiosObserver(AudiosFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                // scanning state
                Boolean scanning = (Boolean) object;
                // A null value is ignored; the loading field is written first so
                // DeleteButtonHandler sees the current scan state.
                if (scanning != null && fragment.isAdded() && !fragment.isDetached()) {
                    fragment.loading = scanning;
                    if (fragment.getViewModel().filesScanned > 0 && !fragment.loading && fragment.isAdded()
                            && !fragment.isRemoving() && !fragment.isDetached()) {
                        if (fragment.duplicateAdapter.getSelectedSize() != null) {
                            // For example, with 3 rows selected this gives "(3 <duplicatedfiles
                            // text>, <selected size> <duplicatesize text>)". It replaces the
                            // per-file scan count set by kind 1.
                            String summary = "(" + fragment.duplicateAdapter.countSelected() + ' '
                                    + fragment.getString(R.string.duplicatedfiles) + ", "
                                    + fragment.duplicateAdapter.getSelectedSize() + ' '
                                    + fragment.getString(R.string.duplicatesize) + ')';
                            fragment.getBinding().countText.setText(summary);
                        }
                    }
                    // With results and no scan running, the button offers deletion and the empty
                    // view is hidden; with no results it reports success and shows the empty view;
                    // while loading neither branch runs.
                    if (fragment.getAudiolist().size() > 0 && !fragment.loading && fragment.isAdded()
                            && !fragment.isRemoving() && !fragment.isDetached()) {
                        fragment.getBinding().actionButton.setText(R.string.delete_selected);
                        fragment.getBinding().emptyView.setVisibility(View.GONE);
                    } else if (fragment.getAudiolist().size() == 0 && !fragment.loading) {
                        fragment.getBinding().actionButton.setText(R.string.scanned_successfully);
                        fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 1: {
                // number of scanned audio files
                Integer scannedCount = (Integer) object;
                if (fragment.isAdded() && !fragment.isDetached() && scannedCount != null) {
                    String text = scannedCount + " " + fragment.getString(R.string.audiosscanned);
                    fragment.getBinding().countText.setText(text);
                }
                return;
            }
            default: {
                // list of duplicates found
                ArrayList list = (ArrayList) object;
                if (fragment.isAdded() && !fragment.isDetached() && list != null) {
                    // Clears and refills the existing list instead of swapping it for a new one,
                    // then asks the adapter to redraw every row.
                    fragment.getAudiolist().clear();
                    fragment.getAudiolist().addAll(list);
                    fragment.duplicateAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
