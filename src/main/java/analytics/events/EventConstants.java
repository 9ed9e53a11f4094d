/*
 * Holds one shared, immutable empty set, so every contains check answers false and any attempt to
 * add throws.
 */
package analytics.events;

import java.util.Collections;
import java.util.Set;

/** Event names ParamEventListener never reports; this project lists none. */
public final class EventConstants {

  public static final Set<String> excludedEvents = Collections.emptySet();
}
