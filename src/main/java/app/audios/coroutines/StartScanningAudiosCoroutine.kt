package app.audios.coroutines

import android.os.Environment
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.VideoItem
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosViewModel

class StartScanningAudiosCoroutine(private val model: AudiosViewModel) {
    suspend fun invokeSuspend() {

        // Reset counters
        model.filesScanned = 0
        model.counter = 0

        // Start scanning from external storage root
        val storageRoot = File(Environment.getExternalStorageDirectory().absolutePath.toString())

        // Clear before scanning
        withContext(Dispatchers.Main) {
            model.duplicateGroups.clear()
            // The groups of an earlier scan go too, or every file would match its own old entry.
            model.filesByHash.clear()
            model.loadingLiveData.setValue(true)
        }

        // Scan all directories
        model.scanDirectory(storageRoot)

        withContext(Dispatchers.Main) {
            // The list is rebuilt from filesByHash after the scan, so it is cleared again and
            // counter restarts to number only duplicate groups.
            model.duplicateGroups.clear()
            model.counter = 0
            // At the end — show only duplicate groups
            for (group in model.filesByHash.values) {
                // A hash with one file is not a duplicate. Each kept group gets a header item
                // numbered from 1 before its files.
                if (group.size > 1) {
                    model.counter++
                    model.duplicateGroups.add(VideoItem(model.fileHashTitle + " " + model.counter, null, 0, false))
                    for (item in group) {
                        model.duplicateGroups.add(item)
                        model.groupsLiveData.postValue(model.duplicateGroups)
                    }
                }
            }
            // Final synchronous publish of the complete list.
            model.groupsLiveData.setValue(model.duplicateGroups)

            model.loadingLiveData.setValue(false) // Done scanning
        }
    }
}

/** Starts the audio scan on IO in the view model's scope; every call starts a new scan. */
fun AudiosViewModel.startScanning() {
    viewModelScope.launch(Dispatchers.IO) { StartScanningAudiosCoroutine(this@startScanning).invokeSuspend() }
}
