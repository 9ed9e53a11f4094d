/*
 * Reads the Unity version from a string resource looked up by name, and caches it in static fields
 * shared by all instances. The lookup runs under a class-wide lock. If the resource is not found,
 * initialized stays false and null is returned, so each later call tries again.
 */
package app.unity;

import android.content.Context;
import android.util.Log;

import common.ResourceHelper;

public class UnityVersionProvider implements UnityVersionSource {

    public final Context context;

    public static String unityVersion = null;
    public static boolean initialized = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getUnityVersion() {
        synchronized (UnityVersionProvider.class) {
            if (!initialized) {
                final int id =
                        ResourceHelper.getIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string");
                // A zero id is treated as not found, which leaves the cache uninitialized.
                if (id != 0) {
                    UnityVersionProvider.unityVersion = context.getResources().getString(id);
                    initialized = true;
                    final String msg = "Unity Editor version is: " + unityVersion;
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", msg, null);
                    }
                }
            }
            return unityVersion;
        }
    }
}
