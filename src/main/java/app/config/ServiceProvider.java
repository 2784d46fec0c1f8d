package app.config;

public final class ServiceProvider {
    /**
     * Whether the stored proxy flag is on; AppPrefs keeps it in step with the preference.
     */
    public static boolean registered = false;

    // The class also stood for a shrinker-merged Firebase component factory (building one
    // library-internal object from another); no component of the app registers it, so that
    // part is not built.
}
