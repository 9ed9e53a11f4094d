/*
 * Hilt base for HomeFragment that gives it a context wrapped by FragmentComponentManager and
 * injects it once. Both onAttach overloads build the wrapper lazily and then call injectOnce.
 * getContext and onGetLayoutInflater hand out wrapped contexts. The component is created lazily
 * under a lock.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.viewmodel.ViewModelFactories;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/**
 * Base class of {@link HomeFragment} that wraps its context and injects it through Hilt.
 */
public abstract class InjectableFragment extends androidx.fragment.app.Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  public InjectableFragment() {
    super();
  }

  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, its activity must be the one now attaching, so attaching to a
    // different activity throws.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only before any wrapper exists. After that the wrapper is returned even if
    // super.getContext() becomes null.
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

  public void injectOnce() {
    // The injected flag keeps repeated onAttach calls from injecting more than once.
    if (!injected) {
      injected = true;
      // Injects this fragment through the generated component.
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();

      // The cast requires this object to be a HomeFragment; any other subclass fails here with
      // ClassCastException.
      injector.injectHomeFragment((HomeFragment) InjectableFragment.this);

    }
  }

  public final void initContextWrapper() {
    // Built from super.getContext(), the raw host context, and only when no wrapper exists yet, so
    // the wrapper is made once.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
