/*
 * Main-thread step of the rocket sequence that RocketClickHandler starts. Each run hides the
 * cleaning view and shows the icon view. It then either shows the next icon from
 * fragment.cachedIcons and reschedules itself on mainHandler, or restores the home screen. On
 * restore it resets the status texts, rocket speed and every button, shows a toast, sets
 * resumeEnabled back to true and schedules AdRunnable kind 1 on adHandler. It relies on
 * RocketClickHandler setting iconIndex to 0 before the first post.
 */
package app.home;

import android.widget.ImageView;
import android.widget.Toast;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class IconAnimationRunnable implements Runnable {
    public final HomeFragment fragment;

    public IconAnimationRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // First runs 1000 ms after the rocket click, then reposts itself every 100 ms.
        // fragment.iconIndex holds the position between runs.
        FragmentHomeBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // 8 is View.GONE and 0 is View.VISIBLE; both are reapplied on every tick.
        binding.cleaningView.setVisibility(8);
        FragmentHomeBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.appIconView.setVisibility(0);
        HomeFragment fragment = this.fragment;
        // Shows up to 30 app icons one after another, then restores the screen.
        if (fragment.iconIndex < fragment.cachedIcons.size()) {
            HomeFragment current = this.fragment;
            if (current.iconIndex < 30) {
                FragmentHomeBinding binding3 = current.binding;
                Intrinsics.checkNotNull(binding3);
                ImageView iconView = binding3.appIconView;
                HomeFragment source = this.fragment;
                iconView.setImageDrawable(source.cachedIcons.get(source.iconIndex));
                HomeFragment target = this.fragment;
                // Incremented before posting so the next tick reads the following icon. With 30 or
                // more icons, the 31st tick sees index 30 and restores the screen.
                target.iconIndex++;
                target.mainHandler.postDelayed(this, 100L);
                return;
            }
        }
        FragmentHomeBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.appIconView.setVisibility(8);
        FragmentHomeBinding binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.statusTitle.setVisibility(0);
        FragmentHomeBinding binding6 = this.fragment.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.statusSubtitle.setVisibility(0);
        FragmentHomeBinding binding7 = this.fragment.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.statusCount.setVisibility(0);
        FragmentHomeBinding binding8 = this.fragment.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.rocketAnimation.setSpeed(1.0F);
        FragmentHomeBinding binding9 = this.fragment.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.rocketAnimation.setEnabled(true);
        FragmentHomeBinding binding10 = this.fragment.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.rocketButton.setPressed(false);
        FragmentHomeBinding binding11 = this.fragment.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.rocketButton.setEnabled(true);
        FragmentHomeBinding binding12 = this.fragment.binding;
        Intrinsics.checkNotNull(binding12);
        binding12.firstFeatureButton.setEnabled(true);
        FragmentHomeBinding binding13 = this.fragment.binding;
        Intrinsics.checkNotNull(binding13);
        binding13.secondFeatureButton.setEnabled(true);
        FragmentHomeBinding binding14 = this.fragment.binding;
        Intrinsics.checkNotNull(binding14);
        binding14.thirdFeatureButton.setEnabled(true);
        FragmentHomeBinding binding15 = this.fragment.binding;
        Intrinsics.checkNotNull(binding15);
        binding15.fourthFeatureButton.setEnabled(true);
        FragmentHomeBinding binding16 = this.fragment.binding;
        Intrinsics.checkNotNull(binding16);
        binding16.fifthFeatureButton.setEnabled(true);
        FragmentHomeBinding binding17 = this.fragment.binding;
        Intrinsics.checkNotNull(binding17);
        binding17.sixthFeatureButton.setEnabled(true);
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.menoryoptimized), Toast.LENGTH_SHORT).show();
        // Reopening resumeEnabled lets the rocket, images and audios handlers act on taps again
        // after RocketClickHandler closed it.
        HomeFragment.resumeEnabled = true;
        HomeFragment owner = this.fragment;
        // Posted on adHandler rather than mainHandler. AdRunnable kind 1 loads an interstitial
        // unless ads are disabled.
        owner.adHandler.postDelayed(new AdRunnable(owner, 1), 1000L);
    }
}
