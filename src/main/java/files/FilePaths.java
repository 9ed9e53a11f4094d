/*
 * Kotlin-style helper that tests whether a File's path ends with the given text, with or without
 * case.
 */
package files;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilePaths {

    /**
     * pathExpression goes only to the null check. The match itself runs on the file's path; mask
     * (the Kotlin default-argument mask) is not needed.
     */
    public static boolean endsWith(File file, String pathExpression, String text, boolean ignoreCase, int mask) {
        String path = file.getPath();
        // Throws NullPointerException, naming pathExpression, if getPath returned null.
        Intrinsics.checkNotNullExpressionValue(path, pathExpression);
        return StringsKt.endsWith(path, text, ignoreCase);
    }


}
