/*
 * Holds a resolved endpoint as a URL plus an attribute bag, with value equality over both.
 * Resolver implementations return one per request.
 */
package endpoint

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes
import aws.smithy.kotlin.runtime.net.url.Url

public class Endpoint(
    public val uri: Url,
    public val attributes: Attributes,
) {
    /**
     * Without attributes, an empty mutable set is used; the String constructor parses its argument
     * with Url.parse first.
     */
    public constructor(uri: Url) : this(uri, mutableAttributes())

    public constructor(uri: String) : this(Url.parse(uri))

    override fun equals(other: Any?): Boolean {
        if (other !is Endpoint) return false
        if (uri != other.uri) return false
        // Attributes match when both hold the same number of keys and every key maps to an equal value
        if (attributes.keys.size != other.attributes.keys.size) return false
        // The unchecked cast only lets getOrNull accept the untyped key; the values themselves are
        // compared with equals.
        return attributes.keys.all { key ->
            @Suppress("UNCHECKED_CAST")
            attributes.contains(key) && attributes.getOrNull(key as AttributeKey<Any>) == other.attributes.getOrNull(key)
        }
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result // headers are always null
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String = "Endpoint(uri=$uri, headers=null, attributes=$attributes)"
}
