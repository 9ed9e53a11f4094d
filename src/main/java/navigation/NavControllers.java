package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The nav controller of the nav host that shows a fragment. */
public final class NavControllers {
    public static NavController find(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
