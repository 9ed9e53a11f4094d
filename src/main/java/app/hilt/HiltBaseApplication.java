/*
 * Creates the application component on demand and runs its onApplicationReady callback at the
 * start of onCreate. The manager holds a supplier that wraps this application in an
 * ApplicationContextModule, which later hands the Application to every view model. The cast in
 * onCreate requires the running application to be a MyApplication.
 */
package app.hilt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import srk.apps.llc.newduplicatefileremover.MyApplication;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new ApplicationComponent(
                            new ApplicationContextModule(HiltBaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {

        // Inject the application before the rest of its start-up runs.
        ((ApplicationCallback) componentManager.generatedComponent()).onApplicationReady((MyApplication) this);

        super.onCreate();
    }
}
