package app.welterel.jobs

import java.io.File
import kotlinx.coroutines.CoroutineScope
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment

/** The form VideosFragment hands to withContext: the media-scan suspend lambda as a Kotlin block. */
@Suppress("UNCHECKED_CAST")
fun ScanFileBroadcast(fragment: VideosFragment, file: File) =
    ScanFileBroadcast(fragment, file, null) as suspend CoroutineScope.() -> Unit
