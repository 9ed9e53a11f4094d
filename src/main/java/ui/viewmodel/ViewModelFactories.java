package ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactories {

    /**
     * Creates the view model factory of a fragment.
     * @param factoryOwner the fragment that owns the factory
     * @param baseFactory the factory for view models that Hilt does not create; when null, a saved
     *                    state factory of the application is used
     * @return the factory that creates the Hilt view models and delegates the others
     */
    public static ViewModelProvider.Factory createWithInitialData(
            Fragment factoryOwner,
            ViewModelProvider.Factory baseFactory
    ) {
        // The fragment's Hilt component must implement ViewModelEntryPoint. requireNonNull stops a
        // missing config here instead of at a later field access.
        final FactoryConfig cfg = EntryPoints.
                get(factoryOwner, ViewModelEntryPoint.class)
                .getFactoryConfig();
        Objects.requireNonNull(cfg);
        // May be null. The same bundle is the default arguments for both saved-state factories.
        final Bundle args = factoryOwner.getArguments();
        baseFactory = baseFactory == null ? new androidx.lifecycle.SavedStateViewModelFactory(
                cfg.application,
                factoryOwner,
                args
        ) : baseFactory;
        // cfg.names decides which view model classes go through Hilt. All other classes go to
        // baseFactory.
        return new KeyedViewModelFactory(
                factoryOwner,
                args,
                cfg.names,
                baseFactory,
                cfg.hiltComponent
        );
    }

    public interface ViewModelEntryPoint {

        FactoryConfig getFactoryConfig();
    }

    /**
     * Everything needed to build the Hilt factory of one fragment. names holds fully qualified
     * view model class names.
     */
    public static final class FactoryConfig {

        public final Application application;

        public final Set<String> names;

        public final ViewModelComponentBuilder hiltComponent;

        public FactoryConfig(Application application, Set<String> names, ViewModelComponentBuilder hiltComponent) {
            this.application = application;
            this.names = names;
            this.hiltComponent = hiltComponent;
        }
    }

}
