package l5;

/**
 * Maps an event name to the name it is reported under. This project keeps no table of renamed
 * events, so every name returns null and callers keep the name as it is.
 */
public final class o4_2 {

    public static String a(String name) {
        return null;
    }
}
