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
            fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
            fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        }
    }
}
