/*
 * Callback that pops the language screen off the navigation back stack when invoked.
 */
package language

import androidx.navigation.fragment.NavHostFragment
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment

/** The back button of the language screen: leaves it for the screen below (home). */
class BackListener(val fragment: LanguageFragment) : () -> Unit {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        // Without this check, a second call made after the screen is gone would pop whatever
        // screen is current.
        if (navController.currentDestination?.id == R.id.languageFragment) {
            navController.popBackStack()
        }
    }
}
