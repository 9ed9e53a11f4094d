/*
 * Kotlin Function0 run when the documents back button is pressed. It logs an analytics event
 * through MainActivity, then navigates up only when the current destination is the documents
 * screen, and returns Unit.
 */
package documentsui;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public final class BackPressedAction extends Lambda<Unit> implements Function0<Unit> {
    public final DocumentsFragment fragment;

    public BackPressedAction(DocumentsFragment documentsFragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = documentsFragment;
    }

    @Override
    public Unit invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("documents_back_button_clicked");
        boolean onDocuments = false;
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // The event is logged even when the destination is null or another screen; only the
        // navigation is skipped.
        if (destination != null && destination.getId() == R.id.nav_documents) {
            onDocuments = true;
        }
        if (onDocuments) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
