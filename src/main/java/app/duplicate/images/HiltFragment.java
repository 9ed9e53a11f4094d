package app.duplicate.images;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import q6.g_2;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

/**
 * Hilt base for ImagesFragment; inject casts this to ImagesFragment, so any other subclass fails
 * there.
 */
public abstract class HiltFragment  extends n_2 implements w8.b_2 {

    // Host context wrapped for Hilt, created lazily.
    public ContextWrapper contextWrapper;
    public boolean injected = false;
     public HiltFragment() {
        super();
    }
     public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void P(Activity activity) {
        O = true;
        ContextWrapper wrappedContext = contextWrapper;
        // An existing wrapper must belong to this same activity; attaching to a different one
        // fails this check.
        g_2.b(
                wrappedContext == null
                || dagger.hilt.android.internal.managers.f_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        initializeContext();
        inject();
    }

    @Override
    public Context p() {
        // This returns null only while neither the host context nor a wrapper exists; once
        // created, the wrapper is returned.
        if (super.p() == null && contextWrapper == null) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    public final void initializeContext() {
        // Created once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.p(), this);
        }
    }

    @Override
    public f0_2.b_2 q() {
        return u8.a_2.a(this, super.q());
    }


    public void inject() {
        // Both attach callbacks call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject(((ImagesFragment) this));
        }
    }

    @Override
    public LayoutInflater X(Bundle savedInstanceState) {
        // Wrap the base inflater in a FragmentContextWrapper and return a LayoutInflater for it.
        LayoutInflater base = super.X(savedInstanceState);
        // Each inflation gets its own wrapper, separate from contextWrapper.
        return base.from(new ViewComponentManager.FragmentContextWrapper(base, this));
    }

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager = null;
    public final Object componentLock = new Object();

    /** Creates the component manager on first use and returns its component. */
    @Override
    public final Object e() {
        // Double-checked locking: the volatile field publishes the manager, and the lock ensures
        // only one is created.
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
