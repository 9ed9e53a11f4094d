package documentsui;

import androidx.navigation.i_2;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

/**
 * Logs the click, then pops the back stack only when the current destination is the documents
 * screen.
 */
public final class BackPressedAction extends i9.f_2 implements h9.a_2 {
    public final DocumentsFragment fragment;

    public BackPressedAction(DocumentsFragment documentsFragment) {
        super(0);
        this.fragment = documentsFragment;
    }

    @Override
    public Object b() {
        ((MainActivity) this.fragment.l0()).logAnalyticsEvent("documents_back_button_clicked");
        boolean onDocuments = false;
        i_2 destination = d.b_2.b(this.fragment).c();
        // Guarding on the destination keeps a different screen from being popped once navigation
        // has moved on.
        if (destination != null && destination.o_4 == R.id.nav_documents) {
            onDocuments = true;
        }
        if (onDocuments) {
            d.b_2.b(this.fragment).f();
        }
        return z8.g_2.a;
    }
}
