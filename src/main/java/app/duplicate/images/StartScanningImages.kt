package app.duplicate.images

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesViewModel
import java.io.File
import models.VideoItem

class StartScanningImages(private val model: ImagesViewModel) {
    suspend fun run() {
        // Both counts restart from zero on every scan.
        model.scannedFiles = 0
        model.counter = 0
        val dir = File(Environment.getExternalStorageDirectory().absolutePath.toString())
        withContext(Dispatchers.Main) {
            model.duplicates.clear()
            // The groups of an earlier scan go too, or every file would match its own old entry.
            model.hashGroups.clear()
            model.loading.value = true
        }

        model.scanDirectory(dir)

        withContext(Dispatchers.Main) {
            // The list is cleared again and rebuilt only from hashGroups after scanning.
            model.duplicates.clear()
            // Group numbering restarts here, so headers read as hashLabel followed by 1, 2, 3.
            model.counter = 0
            // Each group with more than one entry gets a header item followed by its members
            for (group in model.hashGroups.values) {
                if (group.size > 1) {
                    model.counter++
                    model.duplicates.add(VideoItem(model.hashLabel +" " + model.counter, null, 0, false))
                    for (item in group) {
                        model.duplicates.add(item)
                        model.duplicateGroups.postValue(model.duplicates)
                    }
                }
            }
            // Set directly on the main thread so the complete list is published before loading
            // turns false.
            model.duplicateGroups.value = model.duplicates
            model.loading.value = false
        }
    }
}
