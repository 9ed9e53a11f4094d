/*
 * Copies a sequence of key-value pairs into a given map and returns that same map, so callers can
 * build and fill a map in one expression.
 */
package collections;

import java.util.Map;

import kotlin.Pair;

public class MapsKt {

    /**
     * Map.put rules apply, so a later pair with a repeated key wins: [(a,1),(a,2)] leaves {a=2}.
     * An empty iterable returns the map unchanged.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M putAllPairs(Iterable<? extends Pair<? extends K, ? extends V>> pairs, M map) {
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
