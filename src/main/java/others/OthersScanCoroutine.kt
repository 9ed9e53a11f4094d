/*
 * Scans external storage and builds a flat list of duplicate groups. Each group starts with a
 * header VideoItem labelled hashLabel plus a running number. Counters and lists are reset on Main
 * and loading is set to true before the scan. After the scan, the list is rebuilt from hashGroups,
 * published to duplicateGroups, and loading is cleared. startScan runs the whole sequence on IO in
 * viewModelScope.
 */
package others

import android.os.Environment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersViewModel
import models.VideoItem

suspend fun OthersScanCoroutine(viewModel: OthersViewModel) {
    viewModel.scannedFiles = 0
    viewModel.counter = 0
    val rootDir = File(Environment.getExternalStorageDirectory().absolutePath.toString())
    withContext(Dispatchers.Main) {
        viewModel.duplicates.clear()
        viewModel.hashGroups.clear()
        viewModel.loading.value = true
    }
    // Runs on the caller's dispatcher, IO when started through startScan; hashGroups is read only
    // after this returns.
    viewModel.scanDirectory(rootDir)
    withContext(Dispatchers.Main) {
        // Clearing again and resetting counter makes headers number from 1. Example: buckets of
        // sizes 3, 1 and 2 give header 1 plus 3 items, then header 2 plus 2 items, so 7 entries.
        viewModel.duplicates.clear()
        viewModel.counter = 0
        for (bucket in viewModel.hashGroups.values) {
            if (bucket.size > 1) {
                viewModel.counter++
                // Header entry that starts each group of duplicates
                viewModel.duplicates.add(
                    VideoItem(
                        viewModel.hashLabel + " " + viewModel.counter,
                        null,
                        0,
                        false
                    )
                )
                bucket.forEach { item ->
                    viewModel.duplicates.add(item)
                    viewModel.duplicateGroups.postValue(viewModel.duplicates)
                }
            }
        }
        viewModel.duplicateGroups.value = viewModel.duplicates
        viewModel.loading.value = false
    }
}

/**
 * Starts OthersScanCoroutine on IO in the view model's scope (OthersFragment: on each view creation,
 * on a bottom tap with nothing to delete, and after a delete).
 */
fun OthersViewModel.startScan() {
    viewModelScope.launch(Dispatchers.IO) {
        OthersScanCoroutine(this@startScan)
    }
}
