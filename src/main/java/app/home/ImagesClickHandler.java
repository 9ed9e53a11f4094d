package app.home;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

public final class ImagesClickHandler extends i9.f_2 implements h9.a_2 {
    public final HomeFragment fragment;

    public ImagesClickHandler(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object b() {
        ((MainActivity) this.fragment.l0()).logAnalyticsEvent("home_images_button_clicked");
        if (HomeFragment.resumeEnabled) {
            androidx.navigation.i_2 currentDestination = d.b_2.b(this.fragment).c();
            // Proceeds only when currentDestination's o_4 matches R.id.nav_home, so a repeat tap
            // after leaving home does not navigate again. A null destination also stops it.
            if ((currentDestination == null || currentDestination.o_4 != R.id.nav_home ? 0 : 1) != 0) {
                if (((MainActivity) this.fragment.l0()).hasStoragePermissions()) {
                    // Cleared before navigating, so other home handlers ignore clicks from now on.
                    HomeFragment.resumeEnabled = false;
                    HomeFragment.disableResumeAd(this.fragment);
                    d.b_2.b(this.fragment).d(R.id.action_nav_home_to_nav_images);
                }
            }
        }
        return z8.g_2.a;
    }
}
