/*
 * Interface with a single method that receives the LanguageFragment to inject and returns nothing.
 */
package language;

import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment;

/**
 * language.BaseFragment casts its generated component to this type to inject a LanguageFragment.
 */
public interface LanguageEntryPoint {
    void injectLanguageFragment(LanguageFragment fragment);
}
