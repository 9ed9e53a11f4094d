// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package parcels;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads the SDK's parcel format: a header, then fields, each a header int (id low 16 bits, size high). */
public final class ParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    private static int readSize(Parcel parcel, int field) {
        return (field & 0xFFFF0000) != 0xFFFF0000 ? (field >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return parcel.dataPosition() + size;
    }

    public static int readIntField(Parcel parcel, int field) {
        readSize(parcel, field);
        return parcel.readInt();
    }

    public static long readLongField(Parcel parcel, int field) {
        readSize(parcel, field);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int field) {
        readSize(parcel, field);
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int field) {
        int size = readSize(parcel, field);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int field) {
        int size = readSize(parcel, field);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int field) {
        int size = readSize(parcel, field);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int field, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, field);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int field) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, field));
    }

    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
