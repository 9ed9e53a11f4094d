/*
 * One static lookup that ignores its argument; callers must treat the null result as no rename.
 */
package analytics.events;

/**
 * Maps an event name to the name it is reported under. This project keeps no table of renamed
 * events, so every name returns null and callers keep the name as it is.
 */
public final class EventNames {

    public static String reportedName(String name) {
        return null;
    }
}
