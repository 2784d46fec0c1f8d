/*
 * Holds an immutable map from names to value lists, matching names either exactly or ignoring
 * case. Lookups, name and entry sets, equality and hashing all read the single map built at
 * construction.
 */
package aws.smithy.kotlin.runtime.util

public open class StringValues<T> internal constructor(
    initialValues: Map<String, List<T>>,
    public val caseInsensitive: Boolean,
) : Headers<T> {
    override val isCaseInsensitive: Boolean
        get() = caseInsensitive

    /**
     * Each list is copied with toList. In case-insensitive mode the TreeMap merges names that
     * differ only in case: the spelling seen first is kept, the list seen last wins, and names
     * iterate in case-insensitive sorted order.
     */
    protected val values: Map<String, List<T>> = run {
        val result: Map<String, List<T>> = initialValues.mapValues { it.value.toList() }
        // With caseInsensitive the entries are re-inserted into a case-insensitive map; otherwise the copied map is
        // used as is.
        if (caseInsensitive) java.util.TreeMap<String, List<T>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(result) } else result
    }

    override fun entries(): Set<Map.Entry<String, List<T>>> = values.entries

    override operator fun get(name: String): T? = getAll(name)?.firstOrNull()

    override fun getAll(name: String): List<T>? = values[name]

    override fun names(): Set<String> = values.keys

    override fun forEach(body: (String, List<T>) -> Unit): Unit = super.forEach(body)

    /**
     * Each key's list is fetched from the other map through its own getAll, so that map's case
     * rules decide the lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Headers<*>) return false
        if (caseInsensitive != other.isCaseInsensitive) return false
        if (values.size != other.names().size) return false

        return values.all { (key, _) ->
            getAll(key) == other.getAll(key)
        }
    }

    /**
     * Only value lists are summed, ignoring names and order, so maps equal under equals always
     * hash the same.
     */
    override fun hashCode(): Int =
        31 * caseInsensitive.hashCode() + values.values.fold(0) { acc, list -> acc + list.hashCode() }
}
