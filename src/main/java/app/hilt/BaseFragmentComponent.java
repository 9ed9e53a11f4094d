/*
 * Empty abstract type that joins Hilt's ActivityRetainedComponent with the activity-component
 * builder and retained-lifecycle entry points, adding no members.
 */
package app.hilt;

public abstract class BaseFragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
