// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;

/** An ad request as the SDK parcels it. */
public final class AdRequestParcel {
    public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int networkType, ArrayList<String> keywords,
                           boolean isTestMode, int maxAdContentRating, boolean contentUrlOptOut, String resolvedUrl,
                           ContentInfo contentInfo, Location location, String networkId, Bundle publisherProvidedId,
                           Bundle mediationInfo, ArrayList<String> eventSelection, String appOpenAdShowContext,
                           String popularReportUrl, boolean mediationFlags, AdPlacement placement, int mediationStyle,
                           String pubTime, ArrayList<String> allowedSize, int mediationConfig) {
    }
}
