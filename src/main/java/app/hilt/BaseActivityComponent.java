/*
 * Empty abstract type that combines Hilt's ActivityComponent, a fragment-component builder entry
 * point and MainActivityCallback.
 */
package app.hilt;

public abstract class BaseActivityComponent implements dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        MainActivityCallback, dagger.hilt.android.components.ActivityComponent {
}
