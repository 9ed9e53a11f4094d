// Stand-in for Google Mobile Ads: a native ad loader, with the service, request mapper and context that
// the app's inlined copy of its methods reads (every load fails: there is no ad service).
package com.google.android.gms.ads;

import android.content.Context;

import admobsdk.AdLoaderBuilderService;
import admobsdk.AdLoaderService;
import admobsdk.RequestMapper;

public class AdLoader {
    public final Context context;
    public final AdLoaderService service;
    public final RequestMapper requestMapper = new RequestMapper();

    AdLoader(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }

    public static class Builder {
        public final AdLoaderBuilderService service = new AdLoaderBuilderService();
        private final Context context;

        /**
         * The ad unit id is ignored, while the SDK's Builder passes it on to the loader it builds.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public AdLoader build() {
            return new AdLoader(context, service.build());
        }
    }
}
