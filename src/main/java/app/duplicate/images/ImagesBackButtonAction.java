package app.duplicate.images;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

/**
 * Back button handler: it logs the click, then pops only while the current destination is
 * nav_images.
 */
public final class ImagesBackButtonAction extends Lambda implements Function0 {
    public final ImagesFragment fragment;

    public ImagesBackButtonAction(ImagesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ((MainActivity)this.fragment.requireActivity()).logAnalyticsEvent("images_back_button_clicked");

        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        boolean onImagesScreen;
        // A null destination counts as not being on the images screen, so nothing is popped.
        if (destination != null && destination.getId() == R.id.nav_images) {
            onImagesScreen = true;
        } else {
            onImagesScreen = false;
        }

        if (onImagesScreen) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }

        return Unit.INSTANCE;
    }

}
