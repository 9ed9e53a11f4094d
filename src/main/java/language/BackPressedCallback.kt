/*
 * Back handler that turns itself off and hands over to BackListener.
 */
package language

import androidx.activity.OnBackPressedCallback
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment

/** System back on the language screen: steps aside, then leaves the screen as its back button does. */
class BackPressedCallback(val fragment: LanguageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        // Disabled and removed, it no longer sees later back presses; they go to the next handler.
        remove()
        BackListener(fragment).invoke()
    }
}
