/*
 * Gives each activity a lazily created Hilt component manager and registers the one-time injector.
 * The constructor adds ActivityLifecycleInjector, which later reads the injected flag and calls
 * generatedComponent, so the manager is built on the first generatedComponent call.
 */
package app.hilt;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that creates its Hilt component manager on first use.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityLifecycleInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked volatile read skips the lock once the manager
        // exists, and the second check under componentLock keeps two threads from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
