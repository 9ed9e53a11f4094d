// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admob;

import android.content.Context;

import admobsdk.AdLoaderBuilderService;
import admobsdk.AdLoaderService;
import admobsdk.RequestMapper;

/** The SDK's AdLoader as the app's inlined copy of its methods sees it: service, request mapper, context. */
public class AdFetcher {
    public final Context context;
    public final AdLoaderService service;
    public final RequestMapper requestMapper = new RequestMapper();

    AdFetcher(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }

    public static class Builder {
        public final AdLoaderBuilderService service = new AdLoaderBuilderService();
        private final Context context;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public AdFetcher build() {
            return new AdFetcher(context, service.build());
        }
    }
}
