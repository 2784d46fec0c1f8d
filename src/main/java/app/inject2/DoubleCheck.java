/*
 * Wraps a Provider so its value is computed at most once per wrapper. create installs the
 * UNINITIALIZED marker and the delegate. get then uses double-checked locking on the volatile
 * instance field and releases the delegate after the first store.
 */
package app.inject2;

public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance;

    public static <T> Provider<T> create(Provider<T> provider) {
        // An existing DoubleCheck is returned as is, so wrapping twice never adds a second layer.
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck<T> doubleCheck = new DoubleCheck<>();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = provider;
        return doubleCheck;
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.delegate.get();
                    // The lock is reentrant, so the delegate may have called get on this thread
                    // and stored a value already. The same result is accepted; a different one
                    // means a cycle.
                    Object obj2 = this.instance;
                    if (obj2 == UNINITIALIZED || obj2 == obj) {
                        this.instance = obj;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return (T) obj;
    }
}
