/*
 * A single-method interface whose implementer injects dependencies into the given HomeFragment.
 */
package app.home;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/**
 * InjectableFragment casts its generated component to this type to inject a HomeFragment.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment fragment);
}
