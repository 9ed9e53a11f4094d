/*
 * Toggles a video item's checked flag when its checkbox is clicked, then asks the adapter's
 * callback to update the summary; if that call returns false, the flag is flipped back and the
 * checkbox is cleared.
 */
package app.duplicates.ui;

import android.view.View;

import models.VideoItem;

public final class CheckClickListener implements View.OnClickListener {
    public final VideoItem item;
    public final DuplicateAdapter2 adapter;
    public final DuplicateAdapter2.ItemHolder holder;

    public CheckClickListener(VideoItem item, DuplicateAdapter2 adapter, DuplicateAdapter2.ItemHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        VideoItem item = this.item;
        DuplicateAdapter2 adapter = this.adapter;
        DuplicateAdapter2.ItemHolder holder = this.holder;
        item.checked = !item.checked;
        // The flag is flipped before this call so the callback sees the new selection.
        if (adapter.callback.updateSummary()) {
            return;
        }
        // The callback rejected the change: restore the previous state
        item.checked = !item.checked;
        holder.checkBox.setChecked(false);
    }
}
