/*
 * Click callback for the audios button. It logs an analytics event on every tap. Only while
 * HomeFragment.resumeEnabled is true, the current destination is home and storage permissions are
 * granted, it clears resumeEnabled, calls disableResumeAd and navigates to the audios screen.
 */
package app.home;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class AudiosClickHandler extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public AudiosClickHandler(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("home_audios_button_clicked");
        // resumeEnabled is a static flag shared with the rocket, touch and images handlers. While
        // it is false, for example during a rocket run, a tap here is only logged.
        if (HomeFragment.resumeEnabled) {
            NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // Proceeds only when currentDestination's id is R.id.nav_home, so a repeat tap
            // after leaving home does not navigate again. A null destination also stops it.
            if (currentDestination != null && currentDestination.getId() == R.id.nav_home) {
                if (((MainActivity) this.fragment.requireActivity()).hasStoragePermissions()) {
                    // Cleared before navigating, so a second tap during the transition fails the
                    // resumeEnabled check and does nothing.
                    HomeFragment.resumeEnabled = false;
                    HomeFragment.disableResumeAd(this.fragment);
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_nav_home_to_nav_audios);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
