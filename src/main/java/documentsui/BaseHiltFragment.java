/*
 * Hilt base for DocumentsFragment. On attach it wraps the host context in a component-aware
 * ContextWrapper and field-injects once through a lazily built FragmentComponentManager.
 * getContext and the layout inflater hand out that wrapper, so lookups and inflated views see the
 * Hilt context. The default ViewModel factory is routed through ViewModelFactories. inject casts
 * this to DocumentsFragment, so any other subclass gets a ClassCastException at attach.
 */
package documentsui;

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
import ui.viewmodel.ViewModelFactories;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards inject so the two onAttach overloads, which can both run, inject only once.
     */
    public boolean injected = false;

    /**
     * Layout resource ID
     */
    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseHiltFragment() {
        super();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach. Once the wrapper exists it is returned even if
        // super.getContext() has since gone null.
        if(super.getContext() == null && contextWrapper == null) return null;
        else initializeContext();
        return contextWrapper;
    }

    /**
     * Builds the wrapper only once. A later attach reuses it, which is why onAttach(Activity)
     * checks that it still points at the same activity.
     */
    public final void initializeContext() {
        if(contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if(!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();

            injector.inject((DocumentsFragment) this);

        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the manager built inside the lock
        // visible to threads that skip the lock.
        if(this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }





    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the existing wrapper resolves to this same
        // activity. A retained fragment reattached to a new activity fails the check.
        boolean validWrapper = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;

        Preconditions.checkState(validWrapper, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the framework inflater so views inflated by this fragment get the Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can also be built with the fragment's initial
        // data, such as its arguments.
        return ViewModelFactories.createWithInitialData(this,
                super.getDefaultViewModelProviderFactory());
    }
}
