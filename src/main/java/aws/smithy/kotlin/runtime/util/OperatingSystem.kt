/*
 * Pairs an operating system family with an optional version string.
 */
package aws.smithy.kotlin.runtime.util

internal data class OperatingSystem(
    val family: OsFamily,
    val version: String? = null,
)
