/*
 * Coroutine frame for DocumentsFragment.deleteSelectedFiles. The spilled fields keep locals alive
 * across a suspension, label records where to resume, and result carries the value the suspension
 * completed with.
 */
package documentsui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment", f = "DocumentsFragment.kt", l = {255}, m = "deleteFiles")
public final class DeleteFilesContinuation extends ContinuationImpl {
    public  Object spilledFirst;
    public  Object spilledSecond;
    public int spilledInt;
    public Object result;
    public int label;
    public final DocumentsFragment fragment;

    public DeleteFilesContinuation(DocumentsFragment documentsFragment, Continuation<? super DeleteFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label as a resume marker, then re-enters deleteSelectedFiles with
        // this same frame instead of starting the function over.
        this.label |= Integer.MIN_VALUE;
        return DocumentsFragment.deleteSelectedFiles(this.fragment, this);
    }
}
