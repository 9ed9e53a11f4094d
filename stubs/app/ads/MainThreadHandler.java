// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
