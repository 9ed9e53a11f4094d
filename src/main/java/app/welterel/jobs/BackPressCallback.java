/*
 * Intercepts the system back press for the videos fragment. It is enabled from construction and
 * pops the navigation back stack only while the current destination is the videos screen.
 */
package app.welterel.jobs;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final VideosFragment fragment;

    public BackPressCallback(VideosFragment videosFragment) {
        super(true);
        this.fragment = videosFragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // While enabled, the callback consumes the press, so a null destination or any other id
        // results in no navigation at all.
        if (destination != null && destination.getId() == R.id.nav_videos) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }
    }
}
