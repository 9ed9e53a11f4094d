package componentfactory;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds no state, so one shared instance serves every request.
 */
public final class ContextComponentFactory implements ComponentFactory<Object> {

    public static final ContextComponentFactory instance = new ContextComponentFactory();

    @Override
    public final Object create(ComponentContainer scope) {
        ComponentContainer container = scope;
        return
                new LoadingDialogHolder(container.get(
                        Context.class), container.getProvider(ComponentDependency.class));
    }
}
