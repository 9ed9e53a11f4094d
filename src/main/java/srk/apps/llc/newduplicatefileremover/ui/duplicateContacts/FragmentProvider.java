/*
 * Zero-argument Kotlin function that returns the fragment given at construction. ContactsFragment
 * uses it as the owner producer for its view-model lazy.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateContacts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        return this.fragment;
    }
}
