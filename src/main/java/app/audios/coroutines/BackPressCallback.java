/*
 * Handles the system back press for the audio screen by navigating up, but only while the current
 * navigation destination is the audio screen.
 */
package app.audios.coroutines;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

public final class BackPressCallback
extends OnBackPressedCallback {
    public final AudiosFragment fragment;

    public BackPressCallback(AudiosFragment audiosFragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.fragment = audiosFragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavDestination navDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        boolean onAudiosScreen = navDestination != null && navDestination.getId() == R.id.nav_audios;
        // Outside the audio destination the press is consumed and nothing happens.
        if (onAudiosScreen) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }
}
