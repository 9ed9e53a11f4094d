// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The maximum ad content ratings, most permissive first. */
public final class StringOrder {
    public static final List<String> ORDER = Collections.unmodifiableList(Arrays.asList("MA", "T", "PG", "G"));
}
