/*
 * Handles a tap on the videos button on the home screen. Every tap logs an analytics event. It
 * navigates to the videos screen only when HomeFragment.resumeEnabled is set, the nav controller
 * sits at nav_home and MainActivity has storage permissions.
 */
package app.home;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class HomeVideosNavigator extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("home_videos_button_clicked");
        // The same static flag gates all four home navigators, so one navigation disables the
        // others until it is set again.
        if (HomeFragment.resumeEnabled) {
            NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // The action from home to videos is only taken while nav_home is current and storage
            // access is granted.
            if ((currentDestination != null && currentDestination.getId() == R.id.nav_home) && ((MainActivity) this.fragment.requireActivity()).hasStoragePermissions()) {
                // The flag is cleared before navigating so that repeated taps are ignored.
                HomeFragment.resumeEnabled = false;
                HomeFragment.disableResumeAd(this.fragment);
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_nav_home_to_nav_videos);
            }
        }
        return Unit.INSTANCE;
    }

    public HomeVideosNavigator(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
