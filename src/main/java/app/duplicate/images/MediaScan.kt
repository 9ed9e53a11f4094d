package app.duplicate.images

import java.io.File
import kotlinx.coroutines.CoroutineScope
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment

/** The form ImagesFragment hands to withContext: the media-scan suspend lambda as a Kotlin block. */
@Suppress("UNCHECKED_CAST")
fun MediaScanContinuation(fragment: ImagesFragment, file: File) =
    MediaScanContinuation(fragment, file, null) as suspend CoroutineScope.() -> Unit
