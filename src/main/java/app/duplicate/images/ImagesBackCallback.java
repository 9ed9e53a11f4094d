package app.duplicate.images;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

/**
 * System back callback, enabled from construction; same navigation check as ImagesBackButtonAction
 * but with no logging.
 */
public final class ImagesBackCallback extends androidx.activity.b_2 {

    public final ImagesFragment fragment;

    public ImagesBackCallback(ImagesFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void a() {
        androidx.navigation.i_2 destination = d.b_2.b(this.fragment).c();
        boolean onImagesScreen;
        if (destination != null && destination.o_4 == R.id.nav_images) {
            onImagesScreen = true;
        } else {
            onImagesScreen = false;
        }

        if (onImagesScreen) {
            d.b_2.b(this.fragment).f();
        }

    }
}
