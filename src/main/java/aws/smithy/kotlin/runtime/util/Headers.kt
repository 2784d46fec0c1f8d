package aws.smithy.kotlin.runtime.util

/**
 * A collection of string keys, each mapped to a list of values.
 */
public interface Headers<T> {

    /**
     * Returns `true` if the map is case-insensitive.
     */
    public val isCaseInsensitive: Boolean

    /**
     * Get the first value for [name].
     */
    public operator fun get(name: String): T?

    /**
     * Get values with the same [name].
     *
     * @param name name to lookup.
     * @return List of values.
     */
    public fun getAll(name: String): List<T>?

    /**
     * Return a read-only [Set] of all header names.
     */
    public fun names(): Set<String>

    /**
     * Return a read-only [Set] of all entries in this map.
     */
    public fun entries(): Set<Map.Entry<String, List<T>>>

    /**
     * Iterate over key-values in this map.
     */
    public fun forEach(body: (String, List<T>) -> Unit) {
        // Iteration order and key spelling follow whatever entries() returns.
        for ((key, value) in entries()) {
            body(key, value)
        }
    }
}
