package evritix;

/**
 * Read before each call's first write; only loading this class matters, the value is unused.
 */
public final class ParcelHelper {

    public static final int initMarker = 0;
}
