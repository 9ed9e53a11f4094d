/*
 * Shows a progress dialog while the fragment's selected images are deleted, then reports success.
 * Dialog changes happen in Dispatchers.Main blocks, and deleteSelectedFiles runs between them. The
 * two main-thread blocks must bracket the delete so the dialog is already showing when it starts.
 */
package app.duplicate.images

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment
import util.DismissDialogRunnable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Implementing the suspend function type lets an instance be launched directly as a coroutine
 * block.
 */
class DeleteImagesJob(private val fragment: ImagesFragment, private val dialog: ProgressDialog) : suspend (CoroutineScope) -> Unit {

    /** The form DeleteClickListener launches: the delete as a coroutine block. */
    constructor(fragment: ImagesFragment, dialog: ProgressDialog, continuation: Continuation<*>?) : this(fragment, dialog)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.Main) {
            // Making the dialog non-cancelable stops the user dismissing it mid-deletion.
            dialog.setCancelable(false)
            dialog.setMessage(fragment.getString(R.string.deleting_images))
            dialog.show()
        }

        // Deletion runs in the caller's context, outside the main-thread blocks
        ImagesFragment.deleteSelectedFiles(fragment)

        withContext(Dispatchers.Main) {
            dialog.setMessage(fragment.getString(R.string.deleted_successfully))
            // The 1000 ms delay keeps the success message visible for about a second before
            // DismissDialogRunnable runs on the main looper.
            Handler(Looper.getMainLooper()).postDelayed(DismissDialogRunnable(dialog, fragment), 1000)
        }
    }
}
