/*
 * Provides the dependency-injection setup for the audio duplicates screen, using Hilt's
 * FragmentComponentManager. On attach, either onAttach overload creates one context wrapper around
 * the host context and then injects the fragment once through the generated component. getContext
 * and the layout inflater both hand out that wrapped context, so views and callers see the
 * component-aware context. The component manager is built lazily under a lock, and the injected
 * flag keeps injection to a single call per instance.
 */
package app.audios.coroutines;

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
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;
import ui.viewmodel.ViewModelFactories;

public abstract class AudiosFragmentBase
extends Fragment
implements GeneratedComponentManager {
    /**
     * Created once by initContextWrapper and reused; it stays set after detach, so getContext
     * keeps returning it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public AudiosFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public AudiosFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Needs super.getContext() to be non-null, so it is only useful while attached; later calls
     * return early because the wrapper already exists.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The androidx Fragment calls this overload from onAttach(Context) when the host is an
     * activity, so both overloads can run in one attach. The null-wrapper check,
     * initContextWrapper and the injected flag make the second pass a no-op. A later attach to a
     * different activity fails the state check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // True on first attach (no wrapper yet) or when the wrapper still points at this same
        // activity.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater means every view inflated by this fragment receives the
        // component-aware context rather than the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has never been attached; once a wrapper exists it is
        // returned even if the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createWithInitialData(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before inject runs, so a re-entrant call during injection does not inject
     * twice. The cast to AudiosFragment throws ClassCastException for any other subclass.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AudiosInjector)this.generatedComponent()).inject((AudiosFragment)this);
        }
    }
}
