/*
 * Two-argument suspend lambda that sends an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast through the
 * fragment's activity, asking for one file to be rescanned. invoke and create each build a new
 * instance bound to the same fragment and file. invoke runs the new instance at once with Unit and
 * returns Unit whatever happens. invokeSuspend completes without ever suspending.
 */
package app.duplicate.images;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment$deleteFiles$2$1", f = "ImagesFragment.kt", l = {}, m = "invokeSuspend")
public final class MediaScanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImagesFragment fragment;
    public final File file;

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument is ignored; only the completion is used.
        Continuation completion = (Continuation) p2;
        MediaScanContinuation continuation = new MediaScanContinuation(fragment, file, completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded.
        continuation.invokeSuspend(unit);
        return unit;
    }

    public MediaScanContinuation(ImagesFragment fragment,File file, Continuation<? super MediaScanContinuation> completion) {
        // Arity 2 matches the Function2 interface.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is unused; the copy is bound to the given completion.
        return (Continuation) (new MediaScanContinuation(fragment, file, (Continuation) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any broadcast is sent.
        ResultKt.throwOnFailure(result);
        try {
            // Any exception from requireActivity or sendBroadcast is dropped, so a failed scan request
            // still returns Unit.
            fragment.requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

}
