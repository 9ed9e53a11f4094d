/*
 * Gives VideosFragment Hilt dependency injection. On attach it wraps the host context in a Hilt
 * context wrapper and injects the fragment once through a lazily created fragment component.
 * getContext and the layout inflater hand out that wrapper instead of the raw context, and the
 * default view-model factory is passed through ViewModelFactories. Because injectOnce casts this
 * to VideosFragment, any other subclass fails with a ClassCastException on attach.
 */
package app.welterel.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import ui.viewmodel.ViewModelFactories;

/**
 * A fragment base class for Hilt that holds both the component manager
 * and the {@code ContextWrapper} needed for injection.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Flipped before inject runs, so later onAttach calls on the same instance never inject a
     * second time.
     */
    public boolean injected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltFragmentBase() {
        super();
        injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails here, because the wrapper kept from the first
        // attach would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Returns the Hilt context wrapper, or null while the fragment has no context.
     */
    @Override
    public Context getContext() {
        // Before attach, with no wrapper, this returns null. Once a wrapper exists it is returned
        // even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        setupContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createWithInitialData(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void setupContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            VideosFragmentEntryPoint hiltEntryPoint = (VideosFragmentEntryPoint) generatedComponent();
            VideosFragment fragment = (VideosFragment) this;
            hiltEntryPoint.inject(fragment);
        }
    }
}
