// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The SDK's internal ad request data. */
public class AdRequestData {
    public final Set<String> testDevices;

    public AdRequestData(RequestBuilder builder) {
        testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
    }
}
