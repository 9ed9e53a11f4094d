/*
 * Shows a non-cancelable progress dialog while the fragment deletes its files, then swaps in a
 * success message and dismisses the dialog one second later. The dialog is only touched inside
 * Main contexts.
 */
package app.audios.coroutines

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment
import util.DismissDialogRunnable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteAudiosCoroutine(private val fragment: AudiosFragment, private val dialog: ProgressDialog) : suspend (CoroutineScope) -> Unit {

    /** The form DeleteClickListener launches: the delete as a coroutine block. */
    constructor(fragment: AudiosFragment, dialog: ProgressDialog, continuation: Continuation<*>?) : this(fragment, dialog)

    /**
     * The scope argument is ignored; launching this as a block just runs invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            dialog.setCancelable(false)
            dialog.setMessage(fragment.getString(R.string.deleting_audios))
            dialog.show()
        }

        // Runs in the caller's context, not Main, so the deletion only stays off the UI thread if
        // launched elsewhere.
        fragment.deleteFiles()

        withContext(Dispatchers.Main) {
            dialog.setMessage(fragment.getString(R.string.deleted_successfully))
            val handler = Handler(Looper.getMainLooper())
            // The 1000 ms delay keeps the success message visible before DismissDialogRunnable
            // runs.
            handler.postDelayed(DismissDialogRunnable(dialog, fragment), 1000)
        }
    }
}
