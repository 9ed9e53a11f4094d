package app.home;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/**
 * Implementations receive the HomeFragment whose navigation they perform.
 */
public interface HomeNavigation {
    void navigate(HomeFragment fragment);
}
