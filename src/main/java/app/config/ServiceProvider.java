package app.config;

import qe.e_2;
import qe.w_2;

import zg.g_2;

public final class ServiceProvider implements e_2 {
    public static boolean registered = false;

    /**
     * Builds a new instance on every call from the g_2 dependency the container resolves.
     */
    @Override
    public Object d(w_2 container) {
        return new ah.b_2(container.a(g_2.class));
    }
}
