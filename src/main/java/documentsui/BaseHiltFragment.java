package documentsui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

/**
 * Hilt base for DocumentsFragment. It wraps the context and injects once when attached.
 */
public abstract class BaseHiltFragment extends n_2 implements w8.b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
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
    public void Q(Context context) {
        super.Q(context);
        initializeContext();
        inject();
    }

    @Override
    public Context p() {
        // Returns null only before attachment. Otherwise it always returns the wrapper, creating
        // it lazily.
        if(super.p() == null && contextWrapper == null) return null;
        else initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // Built once. Later calls keep the first wrapper even if the base context changes.
        if(contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    public void inject() {
        // The flag limits injection to one run across both attach paths.
        if(!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements FragmentInjector and
            // this is a DocumentsFragment.
            FragmentInjector injector = (FragmentInjector) e();

            injector.inject((DocumentsFragment) this);

        }
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager.
        if(this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }





    @Override
    public void P(Activity activity) {
        O = true;
        // False when an existing wrapper's base differs from the activity now being attached.
        boolean validWrapper = contextWrapper == null || f_2.b(contextWrapper) == activity;

        q6.g_2.b(validWrapper, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Wrapping the inflater gives views it creates the fragment-scoped context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
    @Override
    public f0_2.b_2 q() {
        return u8.a_2.a(this,
                super.q());
    }
}
