/*
 * Handles the contacts screen's system back press by navigating up, but only while the current
 * navigation destination is the contacts destination.
 */
package contacts;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(ContactsFragment fragment) {
        // Passing true registers the callback as enabled, so while registered it takes every back
        // press, even those it then ignores.
        super(true);
        this.fragment = fragment;
    }

    public final ContactsFragment fragment;

    @Override
    public void handleOnBackPressed() {
        final NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // A null destination is compared as -1 instead of throwing.
        if ((destination != null ? destination.getId() : -1)
                == R.id.nav_contacts)
            NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
