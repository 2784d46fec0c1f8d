/*
 * Holds optional partition settings; a null field is unset, so another config can supply it.
 */
package app.partition

data class PartitionConfig(
    val name: String? = null,
    val dnsSuffix: String? = null,
    val dualStackDnsSuffix: String? = null,
    val supportsFIPS: Boolean? = null,
    val supportsDualStack: Boolean? = null,
)
