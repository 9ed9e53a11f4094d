/*
 * Runnable that closes a dialog and reopens the fragment's current navigation destination in place
 * of the old entry.
 */
package util

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/**
 * Ends a delete: closes its progress dialog and opens the screen anew in place of the old one; the
 * new screen scans again, so the deleted rows are gone from the list.
 */
class DismissDialogRunnable(private val dialog: Dialog, private val fragment: Fragment) : Runnable {
    override fun run() {
        // If the dialog is already closed or the fragment is no longer added, nothing happens.
        if (dialog.isShowing && fragment.isAdded) {
            dialog.dismiss()
            val navController = NavHostFragment.findNavController(fragment)
            // Throws NullPointerException if the controller has no current destination.
            val screen = navController.currentDestination!!.id
            // Popping up to the same id inclusively takes the old entry off the back stack, so
            // back leads to the screen below and not to the old copy.
            navController.navigate(screen, null, NavOptions.Builder().setPopUpTo(screen, true).build())
        }
    }
}
