package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;
import java.util.Set;

/** Registers a listener that reports watched event names to the sink. */
public final class FilteredEventRegistration {

  /** Holds a reference to the sink for our events */
  public final AnalyticsConnector.AnalyticsConnectorListener sink;

  /** Event names that are reported to the sink when they occur */
  public final Set<String> filteredEvents;

  public FilteredEventRegistration(AppMeasurementSdk source, AnalyticsConnector.AnalyticsConnectorListener sink) {
    // The sink is assigned before registering, so the new listener finds it already set.
    this.sink = sink;
    source.registerOnMeasurementEventListener(new FilteredEventListener(this));
    // The set starts empty, so nothing is reported until names are added.
    this.filteredEvents = new HashSet<>();
  }
}
