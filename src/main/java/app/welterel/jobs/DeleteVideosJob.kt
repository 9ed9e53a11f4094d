/*
 * Runs the video delete behind a progress dialog. It shows a non-cancelable "deleting" message on
 * the main thread, runs deleteSelectedVideos on the caller's dispatcher, then shows the success
 * text and posts a DismissDialogRunnable. The class wraps the same function as a suspend
 * (CoroutineScope) -> Unit block, so it can be launched as a coroutine.
 */
package app.welterel.jobs

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import util.DismissDialogRunnable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment

suspend fun DeleteVideosJob(fragment: VideosFragment, progressDialog: ProgressDialog) {
    withContext(Dispatchers.Main) {
        progressDialog.apply {
            // The user cannot dismiss the dialog while files are still being removed.
            setCancelable(false)
            setMessage(fragment.getString(R.string.deleting_videos))
            show()
        }
    }

    // This runs on whatever dispatcher the caller uses, not on the main thread.
    VideosFragment.deleteSelectedVideos(fragment)

    withContext(Dispatchers.Main) {
        // Show success message after deletion is completed
        progressDialog.setMessage(fragment.getString(R.string.deleted_successfully))

        // Dismiss the dialog after a short delay
        val handler = Handler(Looper.getMainLooper())
        // Dismissal waits 1000 ms, so the success text stays visible for about a second.
        handler.postDelayed(DismissDialogRunnable(progressDialog, fragment), 1000)
    }
}

/** The form DeleteClickListener launches: the delete above as a coroutine block. */
class DeleteVideosJob(
    private val fragment: VideosFragment,
    private val progressDialog: ProgressDialog,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteVideosJob(fragment, progressDialog)
}
