package app.useragent

import aws.smithy.kotlin.runtime.collections.AttributeKey

internal class CustomUserAgentMetadata(
    typedExtras: List<Any>,
    extras: Map<String, String>
) {
    constructor(extras: Map<String, String> = emptyMap()) : this(emptyList(), extras)

    /**
     * Copied into mutable collections, so later edits never change the caller's map or list.
     */
    val extras = extras.toMutableMap()
    val typedExtras = typedExtras.toMutableList()

    internal companion object {
        @JvmField
        val KEY = AttributeKey<CustomUserAgentMetadata>("CustomUserAgentMetadata")
    }

    internal object PrefixFilter {
        // Keeps the entries whose key starts with the prefix and strips the prefix from those keys.
        @JvmStatic
        fun filterByPrefix(prefix: String, extrasMap: Map<String, String>) = extrasMap.filter {
            it.key.startsWith(prefix)
        }.mapKeys {
            // With prefix "x-", the key "x-id" becomes "id".
            it.key.substring(prefix.length)
        }
    }
}
