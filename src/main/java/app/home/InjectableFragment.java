package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/**
 * Base class of {@link HomeFragment} that wraps its context and injects it through Hilt.
 */
public abstract class InjectableFragment extends androidx.fragment.app.n_2
    implements w8.b_2 {

  public InjectableFragment() {
    super();
  }

  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void Q(Context context) {
    super.Q(context);
    initContextWrapper();
    // Both attach paths call injectOnce, and the injected flag limits injection to a single time.
    injectOnce();
  }

  @Override
  public void P(Activity activity) {
    O = true;
    // A wrapper left from an earlier attach must belong to this same activity, as the message
    // states.
    q6.g_2.b(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();

  }

  @Override
  public LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    // Views inflated through the returned inflater get a FragmentContextWrapper tied to this
    // fragment.
    return LayoutInflater.from(
        new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context p() {
    // With no base context and no wrapper yet, this returns null instead of wrapping a null
    // context.
    if (super.p() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public f0_2.b_2 q() {
    return u8.a_2.a(this, super.q());
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      // Injects this fragment through the generated component.
      HomeNavigation f = (HomeNavigation) e();

      f.navigate((HomeFragment) InjectableFragment.this);

    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
    }
  }

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public ContextWrapper contextWrapper;

  @Override
  public final Object e() {
    // Double-checked locking: the field is volatile so the second check sees a fully built
    // instance, and the lock keeps creation to one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.e();
  }
}
