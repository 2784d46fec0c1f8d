package aws.smithy.kotlin.runtime.util

/**
 * Copy this map to a new mutable [LinkedHashMap] of [MutableList] maintaining insertion order
 */
internal fun <K, V> Map<K, List<V>>.copyToMutableListMap(): LinkedHashMap<K, MutableList<V>> {
    val result = LinkedHashMap<K, MutableList<V>>(size)
    // Each list is copied, so mutating the result never changes the source lists.
    forEach { (key, value) -> result[key] = value.toMutableList() }
    return result
}
