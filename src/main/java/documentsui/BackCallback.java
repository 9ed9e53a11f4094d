/*
 * Back-press handler for DocumentsFragment. It navigates up one level only when the current
 * destination is the documents screen. Anywhere else the press is consumed and nothing happens.
 */
package documentsui;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.OnBackPressedCallback;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public final class BackCallback extends OnBackPressedCallback {
    public final DocumentsFragment fragment;

    public BackCallback(DocumentsFragment documentsFragment) {
        // Passing true makes the callback enabled from construction, so it intercepts back presses
        // instead of the default handling.
        super(true);
        this.fragment = documentsFragment;
    }

    @Override
    public void handleOnBackPressed() {
        boolean onDocuments = false;
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // A null destination, which means no graph is set yet, falls through to doing nothing.
        if (destination != null && destination.getId() == R.id.nav_documents) {
            onDocuments = true;
        }
        if (onDocuments) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }
}
