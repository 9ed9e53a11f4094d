package documentsui;

import androidx.navigation.i_2;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

/**
 * Enabled from construction. Back pops only while the documents screen is current.
 */
public final class BackCallback extends androidx.activity.b_2 {
    public final DocumentsFragment fragment;

    public BackCallback(DocumentsFragment documentsFragment) {
        super(true);
        this.fragment = documentsFragment;
    }

    @Override
    public void a() {
        boolean onDocuments = false;
        i_2 destination = d.b_2.b(this.fragment).c();
        if (destination != null && destination.o_4 == R.id.nav_documents) {
            onDocuments = true;
        }
        if (onDocuments) {
            d.b_2.b(this.fragment).f();
        }
    }
}
