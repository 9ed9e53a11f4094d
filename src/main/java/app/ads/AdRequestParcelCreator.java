package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerEnd = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        long timestamp = 0;
        Bundle extras = null;
        int networkType = 0;
        ArrayList<String> keywords = null;
        boolean isTestMode = false;
        int maxAdContentRating = 0;
        boolean contentUrlOptOut = false;
        String resolvedUrl = null;
        ContentInfo contentInfo = null;
        Location location = null;
        String networkId = null;
        Bundle publisherProvidedId = null;
        Bundle mediationInfo = null;
        ArrayList<String> eventSelection = null;
        String appOpenAdShowContext = null;
        String popularReportUrl = null;
        boolean mediationFlags = false;
        AdPlacement placement = null;
        int mediationStyle = 0;
        String pubTime = null;
        ArrayList<String> allowedSize = null;
        int mediationConfig = 0;
        while (parcel.dataPosition() < headerEnd) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0001':
                    versionCode = ParcelReader.readIntField(parcel, field);
                    break;
                case '\u0002':
                    timestamp = ParcelReader.readLongField(parcel, field);
                    break;
                case '\u0003':
                    extras = ParcelReader.readBundle(parcel, field);
                    break;
                case '\u0004':
                    networkType = ParcelReader.readIntField(parcel, field);
                    break;
                case '\u0005':
                    keywords = ParcelReader.readStringList(parcel, field);
                    break;
                case '\u0006':
                    isTestMode = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0007':
                    maxAdContentRating = ParcelReader.readIntField(parcel, field);
                    break;
                case '\b':
                    contentUrlOptOut = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\t':
                    resolvedUrl = ParcelReader.readString(parcel, field);
                    break;
                case '\n':
                    contentInfo = ParcelReader.readParcelable(parcel, field, ContentInfo.CREATOR);
                    break;
                case '\u000b':
                    location = ParcelReader.readParcelable(parcel, field, Location.CREATOR);
                    break;
                case '\f':
                    networkId = ParcelReader.readString(parcel, field);
                    break;
                case '\r':
                    publisherProvidedId = ParcelReader.readBundle(parcel, field);
                    break;
                case '\u000e':
                    mediationInfo = ParcelReader.readBundle(parcel, field);
                    break;
                case '\u000f':
                    eventSelection = ParcelReader.readStringList(parcel, field);
                    break;
                case '\u0010':
                    appOpenAdShowContext = ParcelReader.readString(parcel, field);
                    break;
                case '\u0011':
                    popularReportUrl = ParcelReader.readString(parcel, field);
                    break;
                case '\u0012':
                    mediationFlags = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0013':
                    placement = ParcelReader.readParcelable(parcel, field, AdPlacement.CREATOR);
                    break;
                case '\u0014':
                    mediationStyle = ParcelReader.readIntField(parcel, field);
                    break;
                case '\u0015':
                    pubTime = ParcelReader.readString(parcel, field);
                    break;
                case '\u0016':
                    allowedSize = ParcelReader.readStringList(parcel, field);
                    break;
                case '\u0017':
                    mediationConfig = ParcelReader.readIntField(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, headerEnd);
        return new AdRequestParcel(versionCode, timestamp, extras, networkType, keywords, isTestMode, maxAdContentRating, contentUrlOptOut, resolvedUrl, contentInfo, location, networkId, publisherProvidedId, mediationInfo, eventSelection, appOpenAdShowContext, popularReportUrl, mediationFlags, placement, mediationStyle, pubTime, allowedSize, mediationConfig);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdRequestParcel[i];
    }
}
