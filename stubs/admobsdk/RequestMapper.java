// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import app.ads.AdRequestParcel;

/** Turns request data into the parcel the loader service takes. */
public class RequestMapper {
    public AdRequestParcel map(Context context, AdRequestData data) {
        return new AdRequestParcel(8, -1L, new Bundle(), -1, new ArrayList<>(), false, -1, false, null, null, null, null,
                new Bundle(), new Bundle(), new ArrayList<>(data.testDevices), null, null, false, null, 0, null,
                new ArrayList<>(), 60000);
    }
}
