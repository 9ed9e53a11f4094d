/*
 * Runs as a no-argument Kotlin function when the contacts screen's back button is clicked. It logs
 * an analytics event through the hosting MainActivity. It then navigates up only if the current
 * destination is the contacts destination.
 */
package contacts;

import androidx.navigation.NavDestination;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;

/**
 * Handles the click on the contacts screen's back button.
 */
public final class ContactsBackHandler extends Lambda implements Function0 {
    public ContactsBackHandler(ContactsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ContactsFragment fragment;

    /**
     * Logging comes before the destination check, so the event is recorded even when no navigation
     * follows. requireActivity throws if the fragment is not attached, and the cast assumes the
     * host is MainActivity.
     */
    @Override
    public Object invoke() {
        ((MainActivity) fragment.requireActivity()).logAnalyticsEvent("contacts_back_button_clicked");
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        if ((destination != null ? destination.getId() : -1) ==
                R.id.nav_contacts)
            NavHostFragment.findNavController(fragment).navigateUp();

        // A Function0 must return an object, so the Kotlin Unit singleton stands in for no result.
        return Unit.INSTANCE;
    }
}
