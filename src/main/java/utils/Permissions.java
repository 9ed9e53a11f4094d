/*
 * Static settings read across the app: the runtime permissions in a fixed order, the interstitial
 * unit id, and two integer switches for the ad network and the native ad layout. All are mutable
 * public statics, so any class can change them for the rest of the process.
 */
package utils;

import android.Manifest;

/** The permissions the app asks for, and the ad settings every screen reads. */
public class Permissions {
    /** [0], [1]: storage, checked by every file screen; [2], [3]: contacts. */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /** The ad network: 0 none, 1 or 3 and up AdMob. */
    public static int adSource = 1;
    /** The native ad of a screen: 1 or 3 show one, 0 or 2 hide the ad views. */
    public static int nativeAdLayout = 1;
}
