/*
 * Caches one value from a ProviderFactory without locking. While instance holds the UNINITIALIZED
 * marker, get calls the factory once, stores the result and drops the factory. Later calls return
 * the stored value.
 */
package app.inject2;

import app.di.AppComponent;

public final class CachedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile AppComponent.ProviderFactory delegate;
    public volatile Object instance;

    @Override
    public final T get() {
        // instance starts null, so it must be set to UNINITIALIZED before the first get, or the
        // factory never runs and get returns null.
        T result = (T) instance;
        if (result == UNINITIALIZED) {
            AppComponent.ProviderFactory factory = delegate;
            // The delegate is cleared once the value has been stored
            if (factory == null) {
                return (T) instance;
            }
            T value = (T) factory.get();
            instance = value;
            delegate = null;
            result = value;
        }
        return result;
    }
}
