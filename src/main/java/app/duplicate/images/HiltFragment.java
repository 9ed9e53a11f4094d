/*
 * Hilt base class for ImagesFragment. It wraps the host context so lookups go through the
 * fragment's component, injects the fragment once on first attach, and hands view-model creation
 * to ViewModelFactories. The component manager is created lazily under a lock and shared through
 * generatedComponent. inject casts this to ImagesFragment, so only that subclass can use it.
 */
package app.duplicate.images;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;
import ui.viewmodel.ViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    // Host context wrapped for Hilt, created lazily.
    public ContextWrapper contextWrapper;
    /**
     * Keeps inject from running more than once across repeated attaches.
     */
    public boolean injected = false;
     public HiltFragment() {
        super();
    }
     public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity; a different
        // one raises IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only before any wrapper exists. Once created, the wrapper is returned even
        // if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    public final void initializeContext() {
        // Created once, so later calls keep wrapping the first host context.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to ViewModelFactories.createWithInitialData, and the result
        // serves view models requested without an explicit factory.
        return ViewModelFactories.createWithInitialData(this, super.getDefaultViewModelProviderFactory());
    }


    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(((ImagesFragment) this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the base inflater in a FragmentContextWrapper and return a LayoutInflater for it.
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(base, this));
    }

    /**
     * volatile so the unlocked first check sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    /** Creates the component manager on first use and returns its component. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under componentLock keeps two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
