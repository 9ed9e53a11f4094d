/*
 * State object for the fragment's suspending deleteSelectedFiles call. It holds the locals kept
 * across suspension (iterator, index, paths), the last resume result and the state label. On
 * resume, invokeSuspend stores the result and calls deleteSelectedFiles again, passing itself.
 */
package app.duplicate.images;

import app.coroutines.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment", f = "ImagesFragment.kt", l = 258, m = "deleteFiles")
public final class DeleteFilesContinuation extends ContinuationImpl {

    public final ImagesFragment fragment;

    public Object iterator;
    public int index;
    public Object deletePaths;
    public Object result;
    public int label;

    public DeleteFilesContinuation(ImagesFragment fragment, Continuation<? super DeleteFilesContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the low bits, so state 1 becomes Integer.MIN_VALUE
        // | 1.
        this.label |= Integer.MIN_VALUE;
        return ImagesFragment.deleteSelectedFiles(fragment, this);
    }
}
