package analytics.events;

import android.os.Bundle;

import java.util.Set;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {

  public final FilteredEventRegistration filter;

  public FilteredEventListener(FilteredEventRegistration filter) {
    this.filter = filter;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    // Only names in the filter's set are reported, under code 2. When reportedName returns null, the raw
    // name is sent.
    if (this.filter.filteredEvents.contains(name)) {
      Bundle eventBundle = new Bundle();
      Set<String> excluded = EventConstants.excludedEvents;
      String mappedName = EventNames.reportedName(name);
      if (mappedName == null) {
        mappedName = name;
      }
      eventBundle.putString("events", mappedName);
      this.filter.sink.onMessageTriggered(2, eventBundle);
    }
  }
}
