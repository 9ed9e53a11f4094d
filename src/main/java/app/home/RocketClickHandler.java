/*
 * Rocket button callback that starts the cleaning sequence. Every tap is logged. The run starts
 * only while resumeEnabled is true and fragment.installedApps is non-null. It then clears
 * resumeEnabled, switches the screen to its busy state, vibrates and launches BackgroundAppKiller
 * on the IO dispatcher. It also resets iconIndex and posts IconAnimationRunnable, which later
 * restores the screen and reopens resumeEnabled.
 */
package app.home;

import android.os.Vibrator;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.FragmentHomeBinding;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class RocketClickHandler extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RocketClickHandler(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke() {
        List list;
        ((MainActivity) this.fragment.requireActivity()).logAnalyticsEvent("home_rocket_button_clicked");
        // Everything below runs inside a try whose catch ignores any exception, including
        // checkNotNull failures on a null binding. The callback still returns Unit.
        try {
            // The null check also requires the installed-app list to be loaded; a tap before then
            // is only logged.
            if (HomeFragment.resumeEnabled && (list = this.fragment.installedApps) != null) {
                // Cleared first, so another rocket tap and the images and audios handlers are
                // refused until IconAnimationRunnable sets the flag back.
                HomeFragment.resumeEnabled = false;
                HomeFragment homeFragment = this.fragment;
                FragmentHomeBinding binding1 = homeFragment.binding;
                Intrinsics.checkNotNull(binding1);
                // 8 hides the status texts and count, and 0 shows the cleaning view.
                // IconAnimationRunnable reverses each of these changes, as well as the button and
                // animation changes that follow.
                binding1.statusTitle.setVisibility(8);
                FragmentHomeBinding binding2 = homeFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.statusSubtitle.setVisibility(8);
                FragmentHomeBinding binding3 = homeFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.statusCount.setVisibility(8);
                FragmentHomeBinding binding4 = homeFragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.cleaningView.setVisibility(0);
                FragmentHomeBinding binding5 = homeFragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Every feature button is disabled along with the rocket, and
                // IconAnimationRunnable enables each one again at the end.
                binding5.rocketAnimation.setEnabled(false);
                FragmentHomeBinding binding6 = homeFragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.rocketButton.setPressed(true);
                FragmentHomeBinding binding7 = homeFragment.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.rocketButton.setEnabled(false);
                FragmentHomeBinding binding8 = homeFragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.firstFeatureButton.setEnabled(false);
                FragmentHomeBinding binding9 = homeFragment.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.secondFeatureButton.setEnabled(false);
                FragmentHomeBinding binding10 = homeFragment.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.thirdFeatureButton.setEnabled(false);
                FragmentHomeBinding binding11 = homeFragment.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.fourthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding12 = homeFragment.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.fifthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding13 = homeFragment.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.sixthFeatureButton.setEnabled(false);
                FragmentHomeBinding binding14 = homeFragment.binding;
                Intrinsics.checkNotNull(binding14);
                // The rocket animation runs at 20x for the run, and IconAnimationRunnable returns
                // it to 1.
                binding14.rocketAnimation.setSpeed(20.0f);
                Vibrator vibrator = homeFragment.vibrator;
                if (vibrator != null) {
                    vibrator.vibrate(300L);
                }
                // The coroutine gets a fresh scope on Dispatchers.IO, not the fragment's
                // lifecycle, and it fills cachedIcons while the main-thread animation below reads
                // it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundAppKiller(list, homeFragment, null));
                // Reset before the first post so the animation starts at the first cached icon.
                // The first tick runs one second later, when the coroutine may already have added
                // icons.
                homeFragment.iconIndex = 0;
                homeFragment.mainHandler.postDelayed(new IconAnimationRunnable(homeFragment), 1000L);
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
