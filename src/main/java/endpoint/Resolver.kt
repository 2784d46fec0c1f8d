/*
 * A suspending lookup that maps a request of type T to an Endpoint.
 */
package endpoint

public interface Resolver<T> {
    public suspend fun resolve(request: T): Endpoint
}
