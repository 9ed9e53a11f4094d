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
    // The sink and the set are assigned before registering, so the new listener finds them already set.
    this.sink = sink;
    // The set starts empty, so nothing is reported until names are added.
    this.filteredEvents = new HashSet<>();
    source.registerOnMeasurementEventListener(new FilteredEventListener(this));
  }
}
