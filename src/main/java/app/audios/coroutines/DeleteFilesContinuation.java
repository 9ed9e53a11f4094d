/*
 * Holds the suspended state of AudiosFragment.deleteFiles between suspension points. The fields
 * keep the pending files, the file in progress, the loop index and the step label. invokeSuspend
 * stores the resumed value and calls deleteFiles again with this object, so the loop continues
 * where it stopped.
 */
package app.audios.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

@DebugMetadata(c="srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment", f="AudiosFragment.kt", l={257}, m="deleteFiles")
public final class DeleteFilesContinuation
extends ContinuationImpl {
    // Together with pendingFiles and index, this keeps deleteFiles' loop variables across
    // suspensions so the loop resumes at the right file.
    public Object currentFile;
    public final AudiosFragment fragment;
    public int index;
    // The step to resume at; deleteFiles reads it to jump past work it has already done.
    public int label;
    public Object pendingFiles;
    public Object resultValue;

    public DeleteFilesContinuation(AudiosFragment audiosFragment, Continuation<? super DeleteFilesContinuation> continuation) {
        super((Continuation)continuation);
        this.fragment = audiosFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // deleteFiles reads this field to get the value it suspended for.
        this.resultValue = object;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.fragment.deleteFiles(this);
    }
}
