package ui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Factory that creates the view models whose class names are among its keys through Hilt and
 * falls back to a delegate factory for all others.
 */
@SuppressWarnings("unchecked")
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {

    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final AbstractSavedStateViewModelFactory savedStateFactory;

    public KeyedViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keys,
            ViewModelProvider.Factory factory,
            ViewModelComponentBuilder hiltComponent) {
        this.keys = keys;
        this.delegate = factory;

        // Each created view model gets its own view model component, built around the
        // SavedStateHandle made for that model.
        savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // Builds a view model component for the handle and takes the model's provider from its map
                final Provider<ViewModel> provider = EntryPoints.get(
                        hiltComponent.savedStateHandle(handle).build(),
                        ViewModelMapProvider.class
                ).getHiltViewModelMap().get(modelClass.getName());
                // keys and the Hilt map must hold the same names. A key missing from the map gives
                // a null provider, and this line throws NullPointerException.
                return (T) provider.get();
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        // Routing uses the fully qualified class name, matching the keys the Hilt map uses.
        return (
                keys.contains(aClass.getName())
                        ? savedStateFactory
                        : delegate
        ).create(aClass);
    }

    public interface ViewModelMapProvider {

        Map<String, Provider<ViewModel>> getHiltViewModelMap();
    }
}
