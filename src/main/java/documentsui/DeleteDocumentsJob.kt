/*
 * Deletes the documents selected in DocumentsFragment as a coroutine block: a progress dialog is
 * shown on the main thread, the deletion runs in the calling coroutine's context, and then the
 * main thread shows a success message.
 */
package documentsui

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import util.DismissDialogRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment
import kotlin.coroutines.Continuation

class DeleteDocumentsJob(
    private val fragment: DocumentsFragment,
    private val dialog: ProgressDialog
) : suspend (CoroutineScope) -> Unit {

    /** The form DeleteClickListener launches: the delete as a coroutine block. */
    constructor(fragment: DocumentsFragment, dialog: ProgressDialog, continuation: Continuation<*>?) : this(fragment, dialog)

    /**
     * The scope is ignored, so the class can be passed wherever a suspend (CoroutineScope) -> Unit
     * block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Show dialog on Main
        withContext(Dispatchers.Main) {
            // Back presses and outside taps cannot close the dialog while files are being deleted.
            dialog.setCancelable(false)
            dialog.setMessage(fragment.getString(R.string.deleting_documents))
            dialog.show()
        }

        // Delete files
        DocumentsFragment.deleteSelectedFiles(fragment)

        // Switch back to Main for UI updates
        withContext(Dispatchers.Main) {
            dialog.setMessage(fragment.getString(R.string.deleted_successfully))
            val handler = Handler(Looper.getMainLooper())
            // DismissDialogRunnable is posted to the main looper to run 1000 ms later, which
            // leaves the success message on screen for that long.
            handler.postDelayed(DismissDialogRunnable(dialog, fragment), 1000)
        }
    }
}
