/*
 * Binds the layout shared by the duplicate screens: inflate builds the view tree, and the private
 * constructor looks up each child by id once and keeps it in a final field. Callers then reach the
 * back and title texts, the count, the ad area, the list, the empty image and the bottom action
 * through these fields instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

/** View binding for res/layout/contacts.xml, the layout shared by the six duplicate screens. */
public final class ContactsBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView rvBack;
    public final TextView title;
    public final TextView countText;
    public final ConstraintLayout adContainer;
    public final FrameLayout adFrame;
    public final TextView adText;
    public final RecyclerView recyclerView;
    public final ImageView emptyView;
    public final LinearLayout rvBottom;
    public final TextView actionButton;

    private ContactsBinding(View view) {
        // The layout's root must be a LinearLayout; any other root makes this cast throw
        // ClassCastException.
        root = (LinearLayout) view;
        // findViewById searches the whole inflated tree, so these ids need not belong to direct
        // children of the root.
        container = view.findViewById(R.id.container);
        rvBack = view.findViewById(R.id.rvBack);
        title = view.findViewById(R.id.title);
        countText = view.findViewById(R.id.countText);
        adContainer = view.findViewById(R.id.adContainer);
        adFrame = view.findViewById(R.id.adFrame);
        adText = view.findViewById(R.id.adText);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        rvBottom = view.findViewById(R.id.rvBottom);
        actionButton = view.findViewById(R.id.actionButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each call inflates a new view tree and a new binding; nothing is cached between calls.
        return new ContactsBinding(inflater.inflate(R.layout.contacts, parent, attachToParent));
    }
}
