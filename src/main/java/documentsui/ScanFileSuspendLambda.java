package documentsui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

/**
 * Coroutine body that asks the media scanner to re-index one file during deletion.
 */
@d9.e_2(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment$deleteFiles$2$1", f = "DocumentsFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanFileSuspendLambda extends d9.i_2 implements h9.p_2 {
    public final DocumentsFragment fragment;
    public final File file;

    public ScanFileSuspendLambda(DocumentsFragment documentsFragment, File file, b9.d_2<? super ScanFileSuspendLambda> continuation) {
        super(2, (b9.d_2) continuation);
        this.fragment = documentsFragment;
        this.file = file;
    }

    @Override
    public final b9.d_2<z8.g_2> a(Object obj, b9.d_2<?> continuation) {
        return (b9.d_2<z8.g_2>) (b9.d_2) new ScanFileSuspendLambda(this.fragment, this.file, (b9.d_2<? super ScanFileSuspendLambda>) continuation);
    }

    @Override
    public Object g(Object scope, Object completion) {
        // Each invocation runs on a fresh copy, so this instance's state is never reused.
        ScanFileSuspendLambda createReturn=new ScanFileSuspendLambda(this.fragment, this.file, (b9.d_2<? super ScanFileSuspendLambda>) completion);
        z8.g_2 unit = z8.g_2.a;
        createReturn.k(unit);
        return  unit;
    }

    @Override
    public final Object k(Object obj) {
        m7.j0_2.e(obj);
        try {
            this.fragment.l0().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this.file)));
        } catch (Exception unused) {
        }
        return z8.g_2.a;
    }
}
