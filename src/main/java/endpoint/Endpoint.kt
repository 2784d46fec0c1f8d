package endpoint

import aws.smithy.kotlin.runtime.net.o_2
import aws.smithy.kotlin.runtime.util.AttributeKey
import aws.smithy.kotlin.runtime.util.c_2

/**
 * Two endpoints are equal when their uri matches and their attributes hold the same keys with
 * equal values. No headers are held, so toString always prints headers=null.
 */
public class Endpoint(
    public val uri: o_2,
    public val attributes: c_2,
) {
    public constructor(uri: o_2) : this(uri, c_2())

    public constructor(uri: String) : this(o_2.a_2.a(uri))

    override fun equals(other: Any?): Boolean {
        if (other !is Endpoint) return false
        if (uri != other.uri) return false
        // Attributes match when both hold the same number of keys and every key maps to an equal value
        if (attributes.a.keys.size != other.attributes.a.keys.size) return false
        return attributes.a.keys.all { key ->
            @Suppress("UNCHECKED_CAST")
            attributes.d(key) && attributes.c(key as AttributeKey<Any>) == other.attributes.c(key)
        }
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The absent headers add 0, so this step only multiplies the running hash by 31.
        result = 31 * result // headers are always null
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String = "Endpoint(uri=$uri, headers=null, attributes=$attributes)"
}
