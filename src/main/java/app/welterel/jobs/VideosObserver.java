/*
 * One lifecycle Observer class serves three streams of the videos screen, chosen by observerId. Id
 * 0 receives the busy flag and updates the selection summary, action button and empty view. Id 1
 * receives a scanned count for the progress text. Any other id receives a new video list, copies
 * it into the fragment's videoList and refreshes the adapter. The list copied there is what branch
 * 0 checks when it chooses between the delete label and the empty state.
 */
package app.welterel.jobs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.duplicates.ui.DuplicateAdapter2;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import databinding.ContactsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;

public final class VideosObserver implements Observer {
    public final int observerId;
    public final VideosFragment fragment;

    public VideosObserver(VideosFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The default case takes every id other than 0 and 1, so a new stream needs its own case
        // placed before default.
        switch (this.observerId) {
            case 0:
                VideosFragment videosFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int boolIndex = VideosFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                // Null values are ignored. So is every value while detached or not added. The
                // binding is dereferenced below, so these guards must pass first.
                if (bool != null && videosFragment.isAdded() && !videosFragment.isDetached()) {
                    // Stored on the fragment so DeleteButtonAction refuses deletion while a scan
                    // is running.
                    videosFragment.isBusy = bool;
                    // The summary is built only after at least one file has been scanned and
                    // scanning has stopped. It is skipped when the adapter reports a null selected
                    // size.
                    if (videosFragment.getViewModel().scannedCount > 0 && !videosFragment.isBusy && videosFragment.isAdded() && !videosFragment.isRemoving() && !videosFragment.isDetached()) {
                        DuplicateAdapter2 duplicateAdapter2 = videosFragment.duplicateAdapter;
                        if (duplicateAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                            throw null;
                        }
                        if (duplicateAdapter2.getSelectedSize() != null) {
                            // With 3 selected and a size string S, the text reads "(3 ", the
                            // duplicatedfiles string, ", ", S, a space, the duplicatesize string
                            // and ")".
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append('(');
                            DuplicateAdapter2 duplicateAdapter = videosFragment.duplicateAdapter;
                            if (duplicateAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                                throw null;
                            }
                            stringBuilder.append(duplicateAdapter.countSelected());
                            stringBuilder.append(' ');
                            stringBuilder.append(videosFragment.getString(R.string.duplicatedfiles));
                            stringBuilder.append(", ");
                            DuplicateAdapter2 sizeAdapter = videosFragment.duplicateAdapter;
                            if (sizeAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                                throw null;
                            }
                            stringBuilder.append((Object) sizeAdapter.getSelectedSize());
                            stringBuilder.append(' ');
                            stringBuilder.append(videosFragment.getString(R.string.duplicatesize));
                            stringBuilder.append(')');
                            ContactsBinding binding = videosFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.countText.setText(stringBuilder.toString());
                        }
                    }
                    // A non-empty list after scanning shows the delete action and hides the empty
                    // view, and the return skips the empty-state branch below.
                    if (videosFragment.videoList.size() > 0 && !videosFragment.isBusy && videosFragment.isAdded() && !videosFragment.isRemoving() && !videosFragment.isDetached()) {
                        ContactsBinding binding2 = videosFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.actionButton.setText(R.string.delete_selected);
                        ContactsBinding binding3 = videosFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.emptyView.setVisibility(View.GONE);
                        return;
                    }
                    // Only an empty list with scanning finished gets past this check to show the
                    // scanned-successfully label and the empty view. A busy state, or a non-empty
                    // list that failed the checks above, leaves the views as they were.
                    if (videosFragment.videoList.size() != 0 || videosFragment.isBusy) {
                        return;
                    }
                    ContactsBinding binding4 = videosFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.actionButton.setText(R.string.scanned_successfully);
                    ContactsBinding binding5 = videosFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                VideosFragment videosFragment2 = this.fragment;
                Integer num = (Integer) obj;
                int countIndex = VideosFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(videosFragment2, "this$0");
                if (!videosFragment2.isAdded() || videosFragment2.isDetached() || num == null) {
                    return;
                }
                // The count text is replaced outright: 25 becomes "25 " plus the videosscanned
                // string, overwriting any selection summary written by branch 0.
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(num);
                stringBuilder2.append(" ");
                stringBuilder2.append(videosFragment2.getString(R.string.videosscanned));
                String string = stringBuilder2.toString();
                ContactsBinding binding6 = videosFragment2.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.countText.setText(string);
                return;
            default:
                VideosFragment videosFragment3 = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                int listIndex = VideosFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(videosFragment3, "this$0");
                if (!videosFragment3.isAdded() || videosFragment3.isDetached() || arrayList == null) {
                    return;
                }
                // The list is cleared and refilled in place rather than reassigned, so any holder
                // of the same videoList reference sees the new contents.
                videosFragment3.videoList.clear();
                videosFragment3.videoList.addAll(arrayList);
                RecyclerView.Adapter adapter = videosFragment3.duplicateAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                    throw null;
                }
                // notifyDataSetChanged redraws every row, since no per-item change set is
                // computed.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
