/*
 * Observer that routes each emitted value to one part of the home screen binding, chosen by kind.
 * Kinds 0 and 3 take a Float progress for the primary and secondary donuts and their percent
 * labels. Kind 1 takes an Integer count for statusCount. Kind 2, and any other kind, takes a
 * String for the primary and secondary detail texts. Each branch casts the value, so the observed
 * source must emit the matching type or a ClassCastException follows.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.github.lzyzsd.circleprogress.DonutProgress;

import databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class HomeObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = this.fragment;
                    Float progress = (Float) value;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    FragmentHomeBinding binding = fragment.binding;
                    // checkNotNull throws when fragment.binding is null, so an update that arrives
                    // after the view binding is cleared fails here.
                    Intrinsics.checkNotNull(binding);
                    DonutProgress donut = binding.primaryDonut;
                    donut.setProgress(progress);
                    // The percent label truncates toward zero while the donut gets the full float:
                    // a progress of 42.9 shows as "42".
                    int percent = (int) progress.floatValue();
                    FragmentHomeBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.primaryPercent.setText(String.valueOf(percent));
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = this.fragment;
                    Integer count = (Integer) value;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    FragmentHomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // String.valueOf on an Integer prints "null" for a null count rather than
                    // throwing.
                    binding.statusCount.setText(String.valueOf(count));
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = this.fragment;
                    String text = (String) value;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    FragmentHomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.primaryDetail.setText(text);
                    return;
                }
            case 3:
                {
                    HomeFragment fragment = this.fragment;
                    Float progress = (Float) value;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    FragmentHomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    DonutProgress donut = binding.secondaryDonut;
                    donut.setProgress(progress);
                    // Same truncation as kind 0: 99.99 shows as "99".
                    int percent = (int) progress.floatValue();
                    FragmentHomeBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.secondaryPercent.setText(String.valueOf(percent));
                    return;
                }
            default:
                {
                    // Every kind above 3 lands here, not only 4.
                    HomeFragment fragment = this.fragment;
                    String text = (String) value;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    FragmentHomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.secondaryDetail.setText(text);
                    return;
                }
        }
    }
}
