package ea

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment
import w3.DismissDialogRunnable

/**
 * Dialog changes run on Main, while deleteFiles runs on the calling coroutine's dispatcher between
 * them.
 */
suspend fun DeleteFilesCoroutine(fragment: OthersFragment, progressDialog: ProgressDialog) {
    withContext(Dispatchers.Main) {
        progressDialog.setCancelable(false)
        progressDialog.setMessage(fragment.getString(R.string.deleting_files))
        progressDialog.show()
    }
    fragment.deleteFiles()
    withContext(Dispatchers.Main) {
        progressDialog.setMessage(fragment.getString(R.string.deleted_successfully))
        val mainHandler = Handler(Looper.getMainLooper())
        // Dismissal waits 1000 ms, so the success message stays on screen for one second.
        mainHandler.postDelayed(DismissDialogRunnable(progressDialog, fragment), 1000)
    }
}
