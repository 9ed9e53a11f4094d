package componentfactory;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * What ContextComponentFactory builds: the application context and the provider of its dependency.
 */
public final class LoadingDialogHolder {

    public final Context context;
    public final Provider<ComponentDependency> dependency;

    public LoadingDialogHolder(Context context, Provider<ComponentDependency> dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
