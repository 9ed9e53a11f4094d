/*
 * Touch listener shared by two screens, with the constructor choosing the mode. Built with a
 * HomeFragment, it sets kind 0 and drives the hold-to-boost rocket. Built with a LanguageFragment,
 * it sets kind 1 and turns on search mode when the search box is blank. The target field holds
 * either fragment and is cast back according to kind.
 */
package app.home;

import android.os.Vibrator;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import databinding.FragmentHomeBinding;
import databinding.LanguageBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(HomeFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public TouchListener(LanguageFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    boolean resumeState = HomeFragment.resumeEnabled;
                    // Other actions, such as ACTION_MOVE, change nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // While the press is held, resumeEnabled stays false, the rocket runs at
                        // 20x and vibration lasts up to 10 seconds. Release, or a cancelled
                        // gesture, restores speed 1 and cancels the vibration.
                        HomeFragment.resumeEnabled = false;
                        FragmentHomeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rocketAnimation.setSpeed(20.0F);
                        Vibrator vibrator = fragment.vibrator;
                        if (vibrator != null) {
                            vibrator.vibrate(10000L);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Release sets resumeEnabled to true whatever its value was before the
                        // press.
                        HomeFragment.resumeEnabled = true;
                        FragmentHomeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.rocketAnimation.setSpeed(1.0F);
                        Vibrator vibrator = fragment.vibrator;
                        if (vibrator != null) {
                            vibrator.cancel();
                        }
                    }
                    // Returning true consumes the event, so the view's own touch handling does not
                    // run and the rest of the gesture keeps arriving here.
                    return true;
                }
            default:
                {
                    LanguageFragment fragment = (LanguageFragment) this.target;
                    int position = LanguageFragment.selectedPosition;
                    LanguageBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    Editable text = binding.searchLanguage.getText();
                    // isBlank is true for empty or whitespace-only text, such as "  ".
                    if (StringsKt.isBlank(text)) {
                        fragment.setSearchActive(true);
                    }
                    // Returning false lets the touch go on to the view's own handling.
                    return false;
                }
        }
    }
}
