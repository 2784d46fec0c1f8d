/*
 * Gives this package's providers the InstanceProvider type, adding no methods.
 */
package app.inject2;

import provider.InstanceProvider;

public interface Provider<T> extends InstanceProvider<T> {
}
