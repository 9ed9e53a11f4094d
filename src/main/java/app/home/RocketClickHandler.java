package app.home;

import android.os.Vibrator;

import java.util.List;

import coroutines.internal.i0_2;

import databinding.FragmentHomeBinding;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class RocketClickHandler extends i9.f_2 implements h9.a_2 {
    public final HomeFragment fragment;

    public RocketClickHandler(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object b() {
        List list;
        ((MainActivity) this.fragment.l0()).logAnalyticsEvent("home_rocket_button_clicked");
        try {
            // Runs only when resumeEnabled is set and installedApps is non-null. Clearing the flag
            // first blocks repeat clicks and the other home handlers until IconAnimationRunnable
            // sets it back.
            if (HomeFragment.resumeEnabled && (list = this.fragment.installedApps) != null) {
                HomeFragment.resumeEnabled = false;
                HomeFragment homeFragment = this.fragment;
                FragmentHomeBinding binding1 = homeFragment.binding;
                e5.c_2.c(binding1);
                // Hides the status texts, shows cleaningView and disables every button.
                // IconAnimationRunnable reverses each of these steps.
                binding1.statusTitle.setVisibility(8);
                FragmentHomeBinding binding2 = homeFragment.binding;
                e5.c_2.c(binding2);
                binding2.statusSubtitle.setVisibility(8);
                FragmentHomeBinding binding3 = homeFragment.binding;
                e5.c_2.c(binding3);
                binding3.statusCount.setVisibility(8);
                FragmentHomeBinding binding4 = homeFragment.binding;
                e5.c_2.c(binding4);
                binding4.cleaningView.setVisibility(0);
                FragmentHomeBinding binding5 = homeFragment.binding;
                e5.c_2.c(binding5);
                binding5.rocketAnimation.setEnabled(false);
                FragmentHomeBinding binding6 = homeFragment.binding;
                e5.c_2.c(binding6);
                binding6.rocketButton.setPressed(true);
                FragmentHomeBinding binding7 = homeFragment.binding;
                e5.c_2.c(binding7);
                binding7.rocketButton.setEnabled(false);
                FragmentHomeBinding binding8 = homeFragment.binding;
                e5.c_2.c(binding8);
                binding8.firstFeatureButton.setEnabled(false);
                FragmentHomeBinding binding9 = homeFragment.binding;
                e5.c_2.c(binding9);
                binding9.secondFeatureButton.setEnabled(false);
                FragmentHomeBinding binding10 = homeFragment.binding;
                e5.c_2.c(binding10);
                binding10.thirdFeatureButton.setEnabled(false);
                FragmentHomeBinding binding11 = homeFragment.binding;
                e5.c_2.c(binding11);
                binding11.fourthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding12 = homeFragment.binding;
                e5.c_2.c(binding12);
                binding12.fifthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding13 = homeFragment.binding;
                e5.c_2.c(binding13);
                binding13.sixthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding14 = homeFragment.binding;
                e5.c_2.c(binding14);
                binding14.rocketAnimation.setSpeed(20.0f);
                Vibrator vibrator = homeFragment.vibrator;
                if (vibrator != null) {
                    vibrator.vibrate(300L);
                }
                // The app task is launched before the animation is scheduled. Icon frames show
                // whatever it has gathered by the time each one runs.
                q8.a_2.e(p9.i_2.a(i0_2.c), null, null, new BackgroundAppKiller(list, homeFragment, null), 3, null);
                // Reset to 0 so the animation starts with the first icon.
                homeFragment.retryCount = 0;
                homeFragment.mainHandler.postDelayed(new IconAnimationRunnable(homeFragment), 1000L);
            }
        } catch (Exception e) {
        }
        return z8.g_2.a;
    }
}
