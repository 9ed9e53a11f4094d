/*
 * Holds the suspended state of VideosFragment.deleteSelectedVideos between resumptions: the
 * current file, the loop index and the selected files, plus the result delivered on resume.
 */
package app.welterel.jobs;

import app.coroutines.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment", f = "VideosFragment.kt", l = {256}, m = "deleteFiles")
public final class DeleteFilesContinuation extends ContinuationImpl {
    public Object currentFile;
    public int index;
    public final VideosFragment fragment;
    public Object result;
    public Object selectedFiles;
    public int state;

    public DeleteFilesContinuation(VideosFragment videosFragment, Continuation<? super DeleteFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = videosFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Each resume stores the result and sets the top bit of state before re-entering
        // deleteSelectedVideos with this same object, so the deletion continues from the saved
        // fields.
        this.state |= 0x80000000;
        return VideosFragment.deleteSelectedVideos(this.fragment, this);
    }
}
