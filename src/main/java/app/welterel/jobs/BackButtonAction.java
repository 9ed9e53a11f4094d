/*
 * Handles a tap on the videos screen's back button. It logs an analytics event through the hosting
 * MainActivity, then pops the navigation back stack only when the current destination is the
 * videos screen.
 */
package app.welterel.jobs;

import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Lambda;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import kotlin.Unit;

public final class BackButtonAction extends Lambda implements Function0 {
    public final VideosFragment fragment;

    public BackButtonAction(VideosFragment videosFragment) {
        super(0);
        this.fragment = videosFragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("videos_back_button_clicked");
        // A null destination or any other id leaves the back stack untouched, so a tap after
        // navigation has already left the videos screen pops nothing.
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.nav_videos) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
