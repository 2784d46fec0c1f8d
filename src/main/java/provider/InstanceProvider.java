package provider;

/**
 * A provider of instances; the app's DI providers (app.inject2.Provider) extend it, so they can be
 * handed wherever a javax.inject.Provider is expected.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
