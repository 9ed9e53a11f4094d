package util

import android.app.Dialog
import androidx.fragment.app.Fragment

/**
 * Ends a delete: closes its progress dialog and rebuilds the screen's view, which scans again, so
 * the deleted rows are gone from the list.
 */
class DismissDialogRunnable(private val dialog: Dialog, private val fragment: Fragment) : Runnable {
    override fun run() {
        if (dialog.isShowing && fragment.isAdded) {
            dialog.dismiss()
            val manager = fragment.parentFragmentManager
            val primary = manager.primaryNavigationFragment
            manager.beginTransaction().detach(fragment).commitNow()
            manager.beginTransaction().attach(fragment).setPrimaryNavigationFragment(primary).commitNow()
        }
    }
}
