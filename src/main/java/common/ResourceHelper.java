/*
 * Resolves a resource id at runtime from its name and type, searching only the calling context's
 * own package.
 */
package common;

import android.content.Context;

/**
 * Resource lookups by name.
 */
public final class ResourceHelper {

    /** The id of the resource of the given type and name in the app's package, or 0 if none. */
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
