package app.home;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/**
 * Logs the tap, then opens the documents screen only from nav_home with storage permission while
 * resumeEnabled is set; otherwise only the log happens.
 */
public final class HomeDocumentsNavigator extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((MainActivity) this.fragment.l0()).logAnalyticsEvent("home_documents_button_clicked");
        if (HomeFragment.resumeEnabled) {
            androidx.navigation.i_2 currentDestination = d.b_2.b(this.fragment).c();
            // A null current destination counts as not being on nav_home.
            if ((currentDestination != null && currentDestination.o_4 == R.id.nav_home) && ((MainActivity) this.fragment.l0()).hasStoragePermissions()) {
                // Cleared before navigating, so a repeated tap finds it false and is ignored.
                HomeFragment.resumeEnabled = false;
                HomeFragment.disableResumeAd(this.fragment);
                d.b_2.b(this.fragment).d(R.id.action_nav_home_to_nav_documents);
            }
        }
        return Unit.INSTANCE;
    }

    public HomeDocumentsNavigator(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
