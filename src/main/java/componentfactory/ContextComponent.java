/*
 * A plain holder created with an application context and a Provider for its dependency; both
 * fields are final, and the provider is only stored here, never invoked.
 */
package componentfactory;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * What ContextComponentFactory builds: the application context and the provider of its dependency.
 */
public final class ContextComponent {

    public final Context context;
    public final Provider<ComponentDependency> dependency;

    public ContextComponent(Context context, Provider<ComponentDependency> dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
