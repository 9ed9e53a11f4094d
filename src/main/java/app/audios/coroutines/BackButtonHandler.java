/*
 * Handles the audio screen's back button as a no-argument Kotlin function: it logs an analytics
 * event, then navigates up only while the audio destination is current.
 */
package app.audios.coroutines;

import androidx.navigation.NavDestination;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

public final class BackButtonHandler
extends Lambda
implements Function0 {
    public final AudiosFragment fragment;

    public BackButtonHandler(AudiosFragment audiosFragment) {
        super(0);
        this.fragment = audiosFragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity)this.fragment.requireActivity()).logAnalyticsEvent("audio_back_button_clicked");
        NavDestination navDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Checking the destination stops a second tap from popping a screen the user has already
        // left.
        boolean onAudiosScreen = navDestination != null && navDestination.getId() == R.id.nav_audios;
        if (onAudiosScreen) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        // Function0 requires a return value, so Unit stands in for "no result".
        return Unit.INSTANCE;
    }
}
