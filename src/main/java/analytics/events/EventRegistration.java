package analytics.events;

import f7.a_2;

/** Registers a listener that forwards measured events to the sink. */
public final class EventRegistration {

  /** Holds a reference to the sink for our events */
  public final a_2.b_2 sink;

  public EventRegistration(k5.a_2 source, a_2.b_2 sink) {
    // Set before registering, so the listener never sees it unset.
    this.sink = sink;
    source.a(new ParamEventListener(this));
  }
}
