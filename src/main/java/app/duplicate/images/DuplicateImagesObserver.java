/*
 * Handles value updates for the images screen, with one class serving three streams. A Boolean
 * sets the fragment's loading flag, refreshes the selection summary and switches the action button
 * and empty view. An Integer shows the scanned count. A list replaces the fragment's imageList and
 * redraws the adapter. Each branch ignores null values and acts only while the fragment is added
 * and not detached.
 */
package app.duplicate.images;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.duplicates.ui.DuplicateAdapter2;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import databinding.ContactsBinding;
import kotlin.jvm.internal.Intrinsics;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

import java.util.ArrayList;

// Observer for the images screen: kind 0 handles the loading flag, 1 the scanned count, any other the duplicate list.
public final class DuplicateImagesObserver implements Observer {

    /**
     * Selects which branch of onChanged() runs; fixed for the instance.
     */
    public final int kind;
    /**
     * Screen whose isLoading, imageList, duplicateAdapter and binding fields the branches read and
     * write.
     */
    public final ImagesFragment fragment;

    public DuplicateImagesObserver(ImagesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                ImagesFragment fragment = this.fragment;
                Boolean it = (Boolean) o;
                // Throws if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value or a fragment that is not attached leaves everything untouched,
                // including isLoading.
                if (it != null && fragment.isAdded() && !fragment.isDetached()) {
                    // Stored first, because the checks below read the field rather than the
                    // incoming value.
                    fragment.isLoading = it;
                    // The summary appears only once loading is over, at least one item was found,
                    // and the fragment is neither being removed nor detached.
                    if (fragment.getViewModel().scannedFiles > 0 && !fragment.isLoading && fragment.isAdded()&& !fragment.isRemoving() && !fragment.isDetached()) {
                        DuplicateAdapter2 adapter = fragment.duplicateAdapter;
                        if (adapter == null) {
                            // duplicateAdapter must be assigned before a loading update arrives;
                            // otherwise this throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                            throw null;
                        }
                        // A null selected size skips the summary and leaves countText as it was.
                        if (adapter.getSelectedSize() != null) {
                            // With 3 items selected, this builds "(3 ", then the duplicated-files
                            // label, ", ", the selected size, a space, the size label and ")".
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append('(');
                            DuplicateAdapter2 countAdapter = fragment.duplicateAdapter;
                            if (countAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                                throw null;
                            }
                            stringBuilder.append(countAdapter.getSelectedCount());
                            stringBuilder.append(' ');
                            stringBuilder.append(fragment.getString(R.string.duplicatedfiles));
                            stringBuilder.append(", ");
                            DuplicateAdapter2 sizeAdapter = fragment.duplicateAdapter;
                            if (sizeAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                                throw null;
                            }
                            stringBuilder.append(sizeAdapter.getSelectedSize());
                            stringBuilder.append(' ');
                            stringBuilder.append(fragment.getString(R.string.duplicatesize));
                            stringBuilder.append(')');

                            String summary = stringBuilder.toString();
                            ContactsBinding binding = fragment.binding;
                            // Throws when binding is null.
                            Intrinsics.checkNotNull(binding);
                            binding.countText.setText(summary);
                        }
                    }

                    // A non-empty list with loading finished offers deletion and hides the empty
                    // view.
                    if (fragment.imageList.size() > 0 && !fragment.isLoading && fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                        ContactsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.actionButton.setText(R.string.delete_selected);
                        ContactsBinding iconBinding = fragment.binding;
                        Intrinsics.checkNotNull(iconBinding);
                        iconBinding.emptyView.setVisibility(View.GONE);
                    } else {
                        // Also reached when removal or detachment blocked the branch above; the views
                        // change only for an empty list with loading finished.
                        if (fragment.imageList.size() != 0 || fragment.isLoading)
                            return;
                        ContactsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.actionButton.setText(R.string.scanned_successfully);
                        ContactsBinding iconBinding = fragment.binding;
                        Intrinsics.checkNotNull(iconBinding);
                        iconBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 1: {
                ImagesFragment fragment = this.fragment;
                Integer count = (Integer) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // For example, a count of 42 shows "42 " plus the images-scanned label, which
                // overwrites any summary in countText.
                if (fragment.isAdded() && !fragment.isDetached() && count != null) {
                    String imageScanViewText = count + " " + fragment.getString(R.string.imagesscanned);
                    ContactsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.countText.setText(imageScanViewText);
                }
                return;
            }
            default: {
                ImagesFragment fragment = this.fragment;
                // A value that is not an ArrayList throws ClassCastException.
                ArrayList list = (ArrayList) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && !fragment.isDetached() && list != null) {
                    // Refills the existing list object in place rather than assigning a new one.
                    fragment.imageList.clear();
                    fragment.imageList.addAll(list);
                    RecyclerView.Adapter adapter = fragment.duplicateAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("duplicateAdapter");
                        throw null;
                    }
                    // Redraws all rows; no per-item changes are computed.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
