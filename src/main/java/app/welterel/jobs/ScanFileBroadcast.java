/*
 * Asks the media scanner to rescan one file by sending a MEDIA_SCANNER_SCAN_FILE broadcast,
 * carrying the file's URI, from the fragment's activity. create and invoke each build a fresh
 * instance holding the same fragment and file, and invoke runs that instance to completion at once
 * rather than suspending.
 */
package app.welterel.jobs;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import coroutines2.ResultsKt;
import kotlin.jvm.functions.Function2;
import java.io.File;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import kotlin.Unit;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment$deleteFiles$2$1", f = "VideosFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanFileBroadcast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final VideosFragment fragment;

    public ScanFileBroadcast(VideosFragment videosFragment, File file, Continuation<? super ScanFileBroadcast> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = videosFragment;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new ScanFileBroadcast(this.fragment, this.file, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ScanFileBroadcast scanFileBroadcast = new ScanFileBroadcast(this.fragment, this.file, continuation);
        Unit unit = Unit.INSTANCE;
        scanFileBroadcast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any broadcast is sent.
        ResultsKt.throwOnFailure(obj);
        try {
            this.fragment.requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file)));
            return Unit.INSTANCE;
        } catch (Exception unused) {
            return Unit.INSTANCE;
        }
    }
}
