/*
 * Runnable that sets the fragment's canOpen flag back to true when run.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments

/**
 * Posted 500 ms after a file is opened: lets DocumentsFragment.onItemClick open a file again.
 */
class ClickDelayRunnable(private val fragment: DocumentsFragment) : Runnable {
    override fun run() {
        fragment.canOpen = true
    }
}
