package res;

import android.util.TypedValue;

/** A per-thread scratch TypedValue for resource lookups (DeleteButtonAction takes it). */
public final class ResourceHelper {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
}
