/*
 * Holds a default code constant; loading the class looks up a Logger by this class's name.
 */
package app.ads;

import java.util.logging.Logger;

public final class AdLogger {
    static {
        Logger.getLogger(AdLogger.class.getName());
    }

    public static final int DEFAULT_CODE = 0;
}
