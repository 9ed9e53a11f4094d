// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import java.util.Collection;
import java.util.HashSet;

/** The SDK's internal AdRequest builder. */
public class RequestBuilder {
    public final Collection<String> testDevices = new HashSet<>();
}
