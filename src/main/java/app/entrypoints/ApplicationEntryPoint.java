/*
 * One method whose implementer fills the given SplashFragment's injected members, called once per
 * fragment instance.
 */
package app.entrypoints;

import srk.apps.llc.newduplicatefileremover.ui.splash.SplashFragment;

/**
 * base.BaseFragment casts its generated component to this type to inject a SplashFragment.
 */
public interface ApplicationEntryPoint {
    void injectSplashFragment(SplashFragment fragment);
}
