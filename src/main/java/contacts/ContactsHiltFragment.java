/*
 * Gives ContactsFragment a component-aware context and injects it exactly once. Either onAttach
 * overload first builds the wrapped context through ensureContextWrapper. It then calls
 * injectOnce, which casts the lazily created component to ContactsInjector and injects the
 * fragment. getContext and onGetLayoutInflater hand out the wrapped context in place of the
 * host's. The default ViewModel factory is routed through ViewModelFactories.
 */
package contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.viewmodel.ViewModelFactories;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;

/**
 * Hilt base class of {@link ContactsFragment}: wraps its context and injects it once when attached.
 */
public abstract class ContactsHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees a non-null manager in the unlocked check of
     * generatedComponent also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Stays null until attach or the first getContext call, then holds the wrapper for the
     * fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set before injecting, so the second onAttach overload, which also calls injectOnce, does
     * nothing; if injection throws, the flag stays set and no retry happens.
     */
    public boolean injected = false;

    /**
     * Lock held only while the component manager is first created.
     */
    public final Object componentLock = new Object();

    public ContactsHiltFragment() {
        super();
    }

    public ContactsHiltFragment(int resId) {
        super(resId);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * The casts assume the component implements ContactsInjector and that this object is a
     * ContactsFragment; otherwise a ClassCastException is thrown.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ContactsInjector injector = (ContactsInjector) generatedComponent();
            injector.inject((ContactsFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects re-attaching to a different activity: an existing wrapper must belong to the
        // same activity. The first attach always passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null only before any context exists; otherwise it returns the wrapper, creating
        // it on demand.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated through it resolve against this
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Returns the component of this fragment, creating its component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The superclass context is the unwrapped host context that the wrapper is built
            // around.
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view model factory is routed through ViewModelFactories, with the
        // superclass factory passed along.
        return ViewModelFactories.createWithInitialData(this,
                super.getDefaultViewModelProviderFactory());
    }
}
