/*
 * Binder interface mirroring an activity's lifecycle callbacks, so an overlay host can forward
 * create, start, resume, pause, stop, destroy, back-press, result and state-saving events.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface AdOverlayLifecycle extends IInterface {
    void onCreate(Bundle bundle);

    void onActivityResult(int i, int i2, Intent intent);

    void onBackPressed();

    void onDestroy();

    boolean isClosing();

    void onPause();

    void onRestart();

    void onResume();

    void onStart();

    void onSaveInstanceState(Bundle bundle);

    void onStop();

    void onUserLeaveHint();

    void onDestroyed();

    /**
     * The configuration arrives as an ObjectWrapper rather than as a Configuration object.
     */
    void onConfigurationChanged(ObjectWrapper objectWrapper);
}
