// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served with this API; nothing here talks to an ad service).
package admobsdk;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import logging.AdLog;

/** The SDK's NativeAd: assets read from its delegate, the icon kept as an image (none is ever loaded here). */
public class NativeAdImpl extends NativeAd {
    public final NativeAdDelegate delegate;
    public final NativeImage icon;

    public NativeAdImpl(NativeAdDelegate delegate, NativeImage icon) {
        this.delegate = delegate;
        this.icon = icon;
    }

    @Override
    public String getHeadline() {
        try {
            return delegate.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getBody() {
        try {
            return delegate.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getCallToAction() {
        try {
            return delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public String getAdvertiser() {
        try {
            return delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    public static class NativeImage extends NativeAd.Image {
        public final Drawable drawable;

        public NativeImage(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
