/*
 * Firebase component factory that builds a ContextComponent from the container's Context and a
 * Provider of ComponentDependency. One stateless shared instance serves every create call.
 */
package componentfactory;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentFactory implements ComponentFactory<Object> {

    public static final ContextComponentFactory instance = new ContextComponentFactory();

    @Override
    public final Object create(ComponentContainer scope) {
        return
                new ContextComponent(scope.get(
                        Context.class), scope.getProvider(ComponentDependency.class));
    }
}
