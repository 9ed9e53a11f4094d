package contacts;

import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;

/**
 * Injects the dependencies of {@link ContactsFragment}.
 */
public interface ContactsInjector {
    /**
     * Fills the fragment's injected members; injectOnce calls it at most once per instance.
     */
    void inject(ContactsFragment fragment);
}
