package documentsui;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

/**
 * Resumption state for the suspending deleteSelectedFiles. The spilled fields carry locals across
 * the suspension point.
 */
@d9.e_2(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment", f = "DocumentsFragment.kt", l = {255}, m = "deleteFiles")
public final class DeleteFilesContinuation extends d9.c_2 {
    public  Object spilledFirst;
    public  Object spilledSecond;
    public int spilledInt;
    public Object result;
    public int label;
    public final DocumentsFragment fragment;

    public DeleteFilesContinuation(DocumentsFragment documentsFragment, b9.d_2<? super DeleteFilesContinuation> continuation) {
        super((b9.d_2) continuation);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so deleteSelectedFiles reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return DocumentsFragment.deleteSelectedFiles(this.fragment, this);
    }
}
