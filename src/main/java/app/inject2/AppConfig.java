package app.inject2;

/**
 * Wraps one of the component's view-model maps: the keys of the injectable view models, or their
 * providers, each by class name.
 */
public final class AppConfig<T> {
    public final T map;

    public AppConfig(T map) {
        this.map = map;
    }
}
