/*
 * Contacts live in a static list that onCreate empties; unlike the platform provider, query and
 * delete ignore selection, arguments and sort order, and unknown columns read as null.
 */
package contactsstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's contacts store (the host's contacts provider), which Robolectric does
 * not have. A plain ContentProvider for ContactsContract.AUTHORITY that keeps its contacts in memory
 * (one phone number each) and answers only the calls the app makes: the phone query
 * (Phone.CONTENT_URI), the phone lookup by number (PhoneLookup.CONTENT_FILTER_URI) and the delete
 * by lookup key (Contacts.CONTENT_LOOKUP_URI). Tests and the starter class register it with
 * Robolectric (Robolectric.setupContentProvider(ContactsStore.class, ContactsContract.AUTHORITY)),
 * which starts it empty, and then put contacts in with add(); main code never registers it.
 */
public class ContactsStore extends ContentProvider {

    /** One row per contact: lookup key, display name, number, normalized number. */
    private static final List<String[]> rows = new ArrayList<>();
    private static int lastKey;

    /** Puts in a contact with one phone number; its normalized number keeps the digits and '+'. */
    public static void add(String name, String number) {
        synchronized (rows) {
            rows.add(new String[]{"key" + (++lastKey), name, number, PhoneNumberUtils.normalizeNumber(number)});
        }
    }

    @Override
    public boolean onCreate() {
        synchronized (rows) {
            rows.clear();
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        boolean lookup = path.size() == 2 && path.get(0).equals("phone_lookup");
        if (!lookup && !uri.getPath().equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.getPath())) {
            return null;
        }
        String[] columns = projection != null ? projection : lookup
                ? new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.LOOKUP_KEY}
                : new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        synchronized (rows) {
            for (String[] row : rows) {
                if (lookup && !PhoneNumberUtils.compare(row[2], path.get(1))) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = value(row, columns[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    private static String value(String[] row, String column) {
        switch (column) {
            case ContactsContract.PhoneLookup.LOOKUP_KEY:
                return row[0];
            case ContactsContract.PhoneLookup.DISPLAY_NAME:
                return row[1];
            case ContactsContract.CommonDataKinds.Phone.NUMBER:
            case ContactsContract.PhoneLookup.NUMBER:
                return row[2];
            case ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER:
                return row[3];
            default:
                return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !path.get(0).equals("contacts") || !path.get(1).equals("lookup")) {
            return 0;
        }
        int deleted = 0;
        synchronized (rows) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i)[0].equals(path.get(2))) {
                    rows.remove(i);
                    deleted++;
                }
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type here, unlike the platform provider, which reports one for each URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns null, unlike the platform provider, which adds the row and
        // returns its URI.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes no row, unlike the platform provider.
        return 0;
    }
}
