/*
 * Scans external storage for duplicate videos and publishes them in groups. It resets the
 * counters, clears old results on the main thread and sets loading, then walks the storage root
 * with scanDirectory, which fills hashGroups. Back on the main thread it rebuilds welteRel from
 * those groups and clears loading.
 */
package app.welterel.jobs

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import models.VideoItem
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosViewModel

suspend fun ScanVideosJob(viewModel: VideosViewModel) {
    viewModel.scannedCount = 0
    viewModel.counter = 0
    val mainRootPath = Environment.getExternalStorageDirectory().absolutePath.toString()
    val mainDir = File(mainRootPath)
    withContext(Dispatchers.Main) {
        viewModel.welteRel.clear()
        // The groups of an earlier scan go too, or every file would match its own old entry.
        viewModel.hashGroups.clear()
        viewModel.loading.setValue(true)
    }
    viewModel.scanDirectory(mainDir)
    withContext(Dispatchers.Main) {
        // Cleared again so the list holds only the rebuilt groups.
        viewModel.welteRel.clear()
        viewModel.counter = 0
        for (list in viewModel.hashGroups.values) {
            // Single files are skipped. Groups of sizes 1, 3 and 2 give headers numbered 1 and 2.
            if (list.size > 1) {
                viewModel.counter++
                viewModel.welteRel.add(VideoItem(viewModel.fileHashLabel + " " + viewModel.counter, null, 0L,
                    false
                ))
                for (videoItem in list) {
                    viewModel.welteRel.add(videoItem)
                    viewModel.videoList.postValue(viewModel.welteRel)
                }
            }
        }
        // setValue publishes the finished list at once, while the postValue calls above only queue
        // updates.
        viewModel.videoList.setValue(viewModel.welteRel)
        viewModel.loading.setValue(false)
    }
}
