package analytics.events;

import f7.a_2;

import java.util.HashSet;
import java.util.Set;

/** Registers a listener that reports watched event names to the sink. */
public final class FilteredEventRegistration {

  /** Holds a reference to the sink for our events */
  public final a_2.b_2 sink;

  /** Event names that are reported to the sink when they occur */
  public final Set<String> filteredEvents;

  public FilteredEventRegistration(k5.a_2 source, a_2.b_2 sink) {
    // The sink is assigned before registering, so the new listener finds it already set.
    this.sink = sink;
    source.a(new FilteredEventListener(this));
    // The set starts empty, so nothing is reported until names are added.
    this.filteredEvents = new HashSet<>();
  }
}
