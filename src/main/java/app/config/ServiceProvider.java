package app.config;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import zg.g_2;

public final class ServiceProvider implements ComponentFactory<Object> {
    public static boolean registered = false;

    /**
     * Builds a new instance on every call from the g_2 dependency the container resolves.
     */
    @Override
    public Object create(ComponentContainer container) {
        return new ah.b_2(container.get(g_2.class));
    }
}
