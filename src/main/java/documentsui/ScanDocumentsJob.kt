/*
 * Runs one duplicate-document scan through DocumentsViewModel. It resets the counters, clears the
 * old lists and raises loading on the main thread, then lets scanDirectory fill hashGroups from
 * the external storage root. Finally it rebuilds duplicates on the main thread as a flat list with
 * a header row for each group followed by that group's files. run must be called from a coroutine,
 * and the scan itself stays on the caller's dispatcher.
 */
package documentsui

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import models.VideoItem
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsViewModel

class ScanDocumentsJob(
    private val model: DocumentsViewModel
) {

    suspend fun run() {
        // Reset counters
        model.scannedFiles = 0
        model.counter = 0

        val rootDir = File(Environment.getExternalStorageDirectory().absolutePath.toString())

        // Start loading UI
        withContext(Dispatchers.Main) {
            model.duplicates.clear()
            model.hashGroups.clear()
            model.loading.value = true
        }

        // Scan the storage root for duplicates
        model.scanDirectory(rootDir)

        // Update UI with results (Main)
        withContext(Dispatchers.Main) {
            // Cleared again and counter reset so group numbering starts at 1 for this result set.
            model.duplicates.clear()
            model.counter = 0

            for (items in model.hashGroups.values) {
                // A group with a single file has no duplicate, so only groups of two or more are
                // listed.
                if (items.size > 1) {
                    // The third listed group gets the header hashLabel followed by " 3".
                    model.counter++
                    // Group header entry
                    model.duplicates.add(VideoItem(model.hashLabel + " " + model.counter, null, 0L, false))

                    for (item in items) {
                        // Files are added in the iteration order of hashGroups' values, each group
                        // right after its header.
                        model.duplicates.add(item)
                        model.duplicateGroups.postValue(model.duplicates)
                    }
                }
            }

            // Final update on duplicateGroups
            model.duplicateGroups.value = model.duplicates

            // Stop loading UI
            model.loading.value = false
        }
    }
}
