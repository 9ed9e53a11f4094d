/*
 * Shows a flat list of duplicate contacts in which entries with a null number act as group headers
 * and the rest as selectable rows. The list passed to the constructor is held and read directly,
 * so selection state lives in each DuplicateContact's selected flag. The view type decides both
 * which layout onCreateViewHolder inflates and how onBindViewHolder fills it. Checkbox clicks go
 * to a DialogClickListener2, and row clicks go to a RowClickListener that forwards the bound
 * position to the callback.
 */
package app.duplicates.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import java.util.ArrayList;

import callbacks.SelectionCallback;
import app.hilt.DialogClickListener2;
import models.DuplicateContact;

public final class DuplicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SelectionCallback callback;
    public final ArrayList<DuplicateContact> duplicateList;

    // Entries without a number are shown as group headers
    public final int groupViewType = 1;

    public static final class GroupHolder extends RecyclerView.ViewHolder {

        public TextView header;

        public GroupHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.groupheader);
            this.header = (TextView) viewFindViewById;
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final CardView card;

        public final TextView nameText;
        public final TextView numberText;

        public final CheckBox checkBox;

        public ItemHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.itemcard);
            this.card = (CardView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.name);
            this.nameText = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.no);
            this.numberText = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.checkBox);
            this.checkBox = (CheckBox) viewFindViewById4;
        }
    }

    public DuplicateAdapter(ArrayList<DuplicateContact> files, SelectionCallback callback) {
        this.callback = callback;
        this.duplicateList = files;
    }

    /**
     * Collects selected contacts in list order, but returns null rather than an empty list when
     * none is selected, so callers must check for null.
     */
    public final ArrayList<DuplicateContact> getSelectedItems() {
        ArrayList<DuplicateContact> arrayList = new ArrayList<>();
        int size = this.duplicateList.size();
        boolean z = false;
        for (int i2 = 0; i2 < size; i2++) {
            if (this.duplicateList.get(i2).selected) {
                arrayList.add(this.duplicateList.get(i2));
                z = true;
            }
        }
        if (z) {
            return arrayList;
        }
        return null;
    }

    /**
     * Counts the same flag as getSelectedItems, giving 0 for an empty list.
     */
    public final int getSelectedCount() {
        int size = this.duplicateList.size();
        int count = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (this.duplicateList.get(i2).selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final long getItemId(int i2) {
        // Same value as RecyclerView.NO_ID for every position, so rows have no stable ids.
        return -1L;
    }

    @Override
    public final int getItemCount() {
        return this.duplicateList.size();
    }

    @Override
    public final int getItemViewType(int i2) {
        // Header rows return groupViewType (1) and every other row returns 0, which
        // onCreateViewHolder treats as a contact row.
        return this.duplicateList.get(i2).number == null ? this.groupViewType : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Any view type other than groupViewType falls through to the contact layout.
        if (i2 == this.groupViewType) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_group, viewGroup, false);
            return new GroupHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_rv_item, viewGroup, false);
        return new ItemHolder(viewInflate2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        // Headers only show the name; number and selection are not used for them.
        if (getItemViewType(i2) == this.groupViewType) {
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.header.setText(this.duplicateList.get(i2).name);
            groupHolder.header.setTextColor(Color.parseColor("#FD7FFD"));
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        DuplicateContact contactAtPosition = this.duplicateList.get(i2);
        DuplicateContact duplicateContact = contactAtPosition;
        try {
            itemHolder.nameText.setText(duplicateContact.name);
            String str = duplicateContact.number;
            // Entries reaching this branch already have a non-null number, since null numbers are
            // typed as headers above.
            if (str != null) {
                itemHolder.numberText.setText(str);
            }
            itemHolder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#FD7FFD")));
            // The checkbox is set from the model on every bind so a recycled holder does not keep
            // another row's tick.
            itemHolder.checkBox.setChecked(duplicateContact.selected);
            itemHolder.checkBox.setOnClickListener(new DialogClickListener2(duplicateContact, this));
            // The listener captures the position at bind time, for example 3, and passes that same
            // index to callback.onItemClick.
            itemHolder.card.setOnClickListener(new RowClickListener(this, i2));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
