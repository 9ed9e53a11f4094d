package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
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
                    versionCode = SafeParcelReader.readInt(parcel, field);
                    break;
                case '\u0002':
                    timestamp = SafeParcelReader.readLong(parcel, field);
                    break;
                case '\u0003':
                    extras = SafeParcelReader.createBundle(parcel, field);
                    break;
                case '\u0004':
                    networkType = SafeParcelReader.readInt(parcel, field);
                    break;
                case '\u0005':
                    keywords = SafeParcelReader.createStringList(parcel, field);
                    break;
                case '\u0006':
                    isTestMode = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0007':
                    maxAdContentRating = SafeParcelReader.readInt(parcel, field);
                    break;
                case '\b':
                    contentUrlOptOut = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\t':
                    resolvedUrl = SafeParcelReader.createString(parcel, field);
                    break;
                case '\n':
                    contentInfo = SafeParcelReader.createParcelable(parcel, field, ContentInfo.CREATOR);
                    break;
                case '\u000b':
                    location = SafeParcelReader.createParcelable(parcel, field, Location.CREATOR);
                    break;
                case '\f':
                    networkId = SafeParcelReader.createString(parcel, field);
                    break;
                case '\r':
                    publisherProvidedId = SafeParcelReader.createBundle(parcel, field);
                    break;
                case '\u000e':
                    mediationInfo = SafeParcelReader.createBundle(parcel, field);
                    break;
                case '\u000f':
                    eventSelection = SafeParcelReader.createStringList(parcel, field);
                    break;
                case '\u0010':
                    appOpenAdShowContext = SafeParcelReader.createString(parcel, field);
                    break;
                case '\u0011':
                    popularReportUrl = SafeParcelReader.createString(parcel, field);
                    break;
                case '\u0012':
                    mediationFlags = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0013':
                    placement = SafeParcelReader.createParcelable(parcel, field, AdPlacement.CREATOR);
                    break;
                case '\u0014':
                    mediationStyle = SafeParcelReader.readInt(parcel, field);
                    break;
                case '\u0015':
                    pubTime = SafeParcelReader.createString(parcel, field);
                    break;
                case '\u0016':
                    allowedSize = SafeParcelReader.createStringList(parcel, field);
                    break;
                case '\u0017':
                    mediationConfig = SafeParcelReader.readInt(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new AdRequestParcel(versionCode, timestamp, extras, networkType, keywords, isTestMode, maxAdContentRating, contentUrlOptOut, resolvedUrl, contentInfo, location, networkId, publisherProvidedId, mediationInfo, eventSelection, appOpenAdShowContext, popularReportUrl, mediationFlags, placement, mediationStyle, pubTime, allowedSize, mediationConfig);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdRequestParcel[i];
    }
}
