/*
 * Static helpers for creating and cancelling jobs, for starting a coroutine from a two-argument
 * suspend block, for checking a radix, and for testing characters for case-insensitive equality
 * and whitespace.
 */
package app.coroutines.internal;

import kotlin.jvm.functions.Function1;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class CoroutineUtilsKt {
    /**
     * Creates a JobImpl under parent; the int and Object arguments are not read.
     */
    public static   CompletableJob newChildJob(Job parent, int ignored, Object ignored2) {
        return new JobImpl(parent);
    }
    /**
     * Cancels the Job found in context with a null cause; the trailing int and Object are not
     * read.
     */
    public static void cancelContextJob(CoroutineContext context, CancellationException cancelException, int ignored, Object ignored2) {
        Job parent = context.get(Job.Key);
        // This does nothing when the context holds no Job; cancelException is not passed on.
        if (parent != null) parent.cancel((CancellationException) null);
    }

    /**
     * Creates the coroutine without interception, passes it through the context's interceptor and
     * resumes it with Unit in cancellable mode. Any Throwable thrown while creating or starting it
     * goes to completion as a failed Result instead of reaching the caller.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation<Object> completion, Function1 ignored, int ignored2) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
        } catch (Throwable e) {
            completion.resumeWith(ResultKt.createFailure(e));
        }
    }
    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive. For example 16 is returned, while 37 throws with a
        // message that shows the range as 2..36.
        if (2 <= radix && radix < 37) return radix;
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }
    public static final boolean charEqualsIgnoreCase(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) return true;
        // Identical characters match even when ignoreCase is false.
        if (!ignoreCase) return false;
        char upperCase1 = Character.toUpperCase(char1);
        char upperCase2 = Character.toUpperCase(char2);
        // Compares upper-case forms first, then the lower-case forms of those upper-case forms,
        // which also matches characters whose case mappings do not round-trip. For example, 'a'
        // and 'A' both become 'A' and match on the first test.
        return upperCase1 == upperCase2 || Character.toLowerCase(upperCase1) == Character.toLowerCase(upperCase2);
    }

    public static final boolean isWhitespaceChar(char c) {
        // Also accepts Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
