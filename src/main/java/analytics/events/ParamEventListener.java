/*
 * Forwards each measured event to the registration's sink under code 3, as a bundle holding the
 * event name, its timestamp and the original params bundle. The origin must be non-null and not
 * "crash", and the name must not be in EventConstants.excludedEvents.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ParamEventListener implements AppMeasurementSdk.OnEventListener {

  public final EventRegistration registration;

  public ParamEventListener(EventRegistration registration) {
    this.registration = registration;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    boolean notCrash = false;
    // A null origin leaves notCrash false, so events with no origin are dropped.
    if (origin != null && !origin.equals("crash")) {
      notCrash = true;
    }
    if (notCrash && !EventConstants.excludedEvents.contains(name)) {
      Bundle eventBundle = new Bundle();
      eventBundle.putString("name", name);
      eventBundle.putLong("timestampInMillis", timestamp);
      eventBundle.putBundle("params", params);
      this.registration.sink.onMessageTriggered(3, eventBundle);
    }
  }
}
