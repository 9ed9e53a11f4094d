/*
 * Gives three screens a shared injection base: the first onAttach builds a context wrapper over
 * the host context and injects the concrete fragment, and from then on getContext and the layout
 * inflater hand out wrapped contexts, so lookups go through the fragment's component. The
 * component manager is created lazily with double-checked locking, and the view-model factory is
 * routed through ViewModelFactories.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.entrypoints.ApplicationEntryPoint;
import app.services.ServiceInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import language.LanguageEntryPoint;
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment;
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment;
import srk.apps.llc.newduplicatefileremover.ui.splash.SplashFragment;
import ui.viewmodel.ViewModelFactories;

/**
 * Hilt base of SplashFragment, OthersFragment and (through language.BaseFragment) LanguageFragment:
 * wraps the context and injects once, through the injector that belongs to the runtime class.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked creation in generatedComponent see a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach or an injection that throws never leads to a
     * second injection.
     */
    public boolean injected = false;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used so the raw host context is wrapped; calling this class's
            // own getContext here would come straight back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, which is the state a
        // retained fragment reattached after recreation would be in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapped on every call, so views inflated through this inflater also resolve through
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so null is returned rather
        // than a wrapper built over null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createWithInitialData(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            // The type checks run in this order; any other subclass must be an OthersFragment, or
            // the cast below throws ClassCastException.
            if (this instanceof SplashFragment) {
                ((ApplicationEntryPoint) generatedComponent()).injectSplashFragment((SplashFragment) this);
            } else if (this instanceof LanguageFragment) {
                ((LanguageEntryPoint) generatedComponent()).injectLanguageFragment((LanguageFragment) this);
            } else {
                ((ServiceInjector) generatedComponent()).injectOthersFragment((OthersFragment) this);
            }
        }
    }
}
