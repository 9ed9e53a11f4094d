/*
 * Back-press handler, enabled from construction, that pops the navigation back stack only while
 * the current destination is the images screen. On any other destination the press is consumed
 * with no effect.
 */
package app.duplicate.images;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

public final class ImagesBackCallback extends OnBackPressedCallback {

    public final ImagesFragment fragment;

    public ImagesBackCallback(ImagesFragment fragment) {
        // true enables the callback immediately, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        boolean onImagesScreen;
        // A null destination counts as another screen, and nothing is popped.
        if (destination != null && destination.getId() == R.id.nav_images) {
            onImagesScreen = true;
        } else {
            onImagesScreen = false;
        }

        if (onImagesScreen) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }

    }
}
