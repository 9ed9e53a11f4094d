package documentsui;

import java.io.File;

public final class FileMatchers {

    /**
     * pathExpression goes only to c_2.d. The match itself runs on the file's path.
     */
    public static boolean matchesFile(File file, String pathExpression, String text, boolean ignoreCase, int mask) {
        String path = file.getPath();
        e5.c_2.d(path, pathExpression);
        return o9.d_2.h(path, text, ignoreCase, mask);
    }


}
