/*
 * Empty abstract type that joins a retained-component builder entry point with
 * ApplicationCallback.
 */
package app.hilt;

public abstract class BaseServiceComponent implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        ApplicationCallback {
}
