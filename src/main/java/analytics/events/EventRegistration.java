package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Registers a listener that forwards measured events to the sink. */
public final class EventRegistration {

  /** Holds a reference to the sink for our events */
  public final AnalyticsConnector.AnalyticsConnectorListener sink;

  public EventRegistration(AppMeasurementSdk source, AnalyticsConnector.AnalyticsConnectorListener sink) {
    // Set before registering, so the listener never sees it unset.
    this.sink = sink;
    source.registerOnMeasurementEventListener(new ParamEventListener(this));
  }
}
