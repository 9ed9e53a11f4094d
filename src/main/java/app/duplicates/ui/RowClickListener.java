/*
 * Row click handler shared by both duplicate adapters: the constructor used records which adapter
 * type it holds, and onClick casts the target back to that type and reports the stored position to
 * its callback.
 */
package app.duplicates.ui;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    // 0: row of a DuplicateAdapter, 1: row of a DuplicateAdapter2
    public final int type;
    public final Object target;
    /**
     * Fixed when the listener is created at bind time and not re-read on click.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // Any type other than 0 is treated as a DuplicateAdapter2.
        switch (this.type) {
            case 0:
                DuplicateAdapter adapter = (DuplicateAdapter) this.target;
                int clickedPosition = this.position;
                adapter.callback.onItemClick(clickedPosition);
                return;
            default:
                DuplicateAdapter2 otherAdapter = (DuplicateAdapter2) this.target;
                int otherPosition = this.position;
                otherAdapter.callback.onItemClick(otherPosition);
                return;
        }
    }

    public RowClickListener(DuplicateAdapter adapter, int position) {
        this.type = 0;
        this.target = adapter;
        this.position = position;
    }

    public RowClickListener(DuplicateAdapter2 adapter, int position) {
        this.type = 1;
        this.target = adapter;
        this.position = position;
    }
}
