/*
 * Asks the system media scanner to re-read one file path as a suspendable Kotlin lambda. Every run
 * works on a fresh instance holding the same fragment and file, and the broadcast goes out through
 * the fragment's activity. Any exception while sending is caught, so a failed scan request never
 * stops the coroutine that started it.
 */
package app.audios.coroutines;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

@DebugMetadata(c="srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment$deleteFiles$2$1", f="AudiosFragment.kt", l={}, m="invokeSuspend")
public final class MediaScanContinuation
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final File file;
    public final AudiosFragment fragment;

    // The arity of 2 matches Function2, whose first argument (the coroutine scope) is unused.
    public MediaScanContinuation(AudiosFragment audiosFragment, File file, Continuation<? super MediaScanContinuation> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = audiosFragment;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Coroutine builders call this to get a new instance for each start, carrying over the
        // fragment and file.
        return (Continuation<Unit>)(Continuation)new MediaScanContinuation(this.fragment, this.file, (Continuation)continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Runs the body at once on a new instance and always returns Unit; invokeSuspend never
        // suspends, so no result is lost.
        MediaScanContinuation continuation = new MediaScanContinuation(this.fragment, this.file, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the resumed value holds a failure, it is rethrown here before any broadcast is sent.
        ResultKt.throwOnFailure(object);
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file));
            // requireActivity throws IllegalStateException once the fragment is detached; the
            // catch below absorbs that as well.
            this.fragment.requireActivity().sendBroadcast(intent);
        }
        catch (Exception exception) {
            // a failed media scan is ignored
        }
        return Unit.INSTANCE;
    }
}
