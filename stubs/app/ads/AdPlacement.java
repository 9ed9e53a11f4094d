// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled part of an ad request; it carries no values here. */
public final class AdPlacement implements Parcelable {
    public static final Creator<AdPlacement> CREATOR = new Creator<AdPlacement>() {
        @Override
        public AdPlacement createFromParcel(Parcel parcel) {
            return new AdPlacement();
        }

        @Override
        public AdPlacement[] newArray(int size) {
            return new AdPlacement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
