/*
 * One method whose implementer injects the given OthersFragment; BaseFragment reaches it through
 * its fallback branch.
 */
package app.services;

import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment;

/**
 * base.BaseFragment casts its generated component to this type to inject an OthersFragment.
 */
public interface ServiceInjector {
    void injectOthersFragment(OthersFragment fragment);
}
