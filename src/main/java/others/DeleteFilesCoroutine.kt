/*
 * Shows a non-cancelable progress dialog, deletes the fragment's selected files, then switches the
 * dialog message and dismisses it one second later. The class is itself a suspend function of
 * CoroutineScope, so an instance can be passed directly as a coroutine block. Dialog calls are
 * wrapped in Dispatchers.Main blocks, while the delete runs on whatever dispatcher invoke was
 * started on.
 */
package others

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment
import util.DismissDialogRunnable
import kotlin.coroutines.Continuation

class DeleteFilesCoroutine(
    private val fragment: OthersFragment,
    private val progressDialog: ProgressDialog
) : suspend (CoroutineScope) -> Unit {

    /** The form DeleteClickListener launches: the delete as a coroutine block. */
    constructor(fragment: OthersFragment, progressDialog: ProgressDialog, continuation: Continuation<*>?) : this(fragment, progressDialog)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            progressDialog.setCancelable(false)
            progressDialog.setMessage(fragment.getString(R.string.deleting_files))
            progressDialog.show()
        }
        // Sits outside both Main blocks, so the dialog is already showing before the delete starts
        // and changes message only after it returns.
        fragment.deleteSelectedFiles()
        withContext(Dispatchers.Main) {
            progressDialog.setMessage(fragment.getString(R.string.deleted_successfully))
            val mainHandler = Handler(Looper.getMainLooper())
            // The 1000 ms delay keeps the success message visible for one second before
            // DismissDialogRunnable receives the dialog.
            mainHandler.postDelayed(DismissDialogRunnable(progressDialog, fragment), 1000)
        }
    }
}
