/*
 * Suspend lambda that asks the media scanner to re-examine one file by broadcasting
 * ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI from the fragment's activity. create and
 * invoke each build a fresh instance, and the body never suspends. Any exception from the
 * broadcast is swallowed, including requireActivity failing once the fragment is detached.
 */
package documentsui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment$deleteFiles$2$1", f = "DocumentsFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanFileSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentsFragment fragment;
    public final File file;

    public ScanFileSuspendLambda(DocumentsFragment documentsFragment, File file, Continuation<? super ScanFileSuspendLambda> continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.fragment = documentsFragment;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanFileSuspendLambda(this.fragment, this.file, (Continuation<? super ScanFileSuspendLambda>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body directly on a fresh copy and returns Unit, since the body completes
        // without suspending.
        ScanFileSuspendLambda continuation = new ScanFileSuspendLambda(this.fragment, this.file, (Continuation<? super ScanFileSuspendLambda>) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return  unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this lambda was resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        try {
            this.fragment.requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this.file)));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    /**
     * The media scan DocumentsFragment.deleteSelectedFiles runs on Main for each deleted file: this
     * lambda's body, run once.
     */
    public static void scanFile(DocumentsFragment fragment, File file) {
        // Passing a null completion is possible because the body completes in one step and never
        // resumes a caller.
        new ScanFileSuspendLambda(fragment, file, null).invokeSuspend(Unit.INSTANCE);
    }
}
