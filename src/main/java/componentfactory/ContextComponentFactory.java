package componentfactory;

import android.content.Context;

import h7.u_2;

/**
 * Holds no state, so one shared instance serves every request.
 */
public final class ContextComponentFactory implements h7.f_2 {

    public static final ContextComponentFactory instance = new ContextComponentFactory();

    @Override
    public final Object a(h7.d_2 scope) {
        // Any scope that is not a u_2 throws ClassCastException here.
        u_2 container = (u_2) scope;
        return
                new LoadingDialogHolder(container.a(
                        Context.class), container.c(ComponentDependency.class));
    }
}
