/*
 * Runnable that moves from splash to home through the splash's navigation action, doing nothing if
 * the splash is no longer the current destination.
 */
package srk.apps.llc.newduplicatefileremover.ui.splash;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

/**
 * Posted by the splash for 5000 ms: goes on to home while the splash is still the destination.
 */
public final class ToHomeRunnable implements Runnable {
    public final SplashFragment fragment;

    public ToHomeRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Navigating by an action that the current destination does not define throws
        // IllegalArgumentException, so the check matters once the user has already left the
        // splash.
        if (destination != null && destination.getId() == R.id.nav_splash) {
            navController.navigate(R.id.action_nav_splash_to_nav_home);
        }
    }
}
