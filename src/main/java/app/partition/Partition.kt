/*
 * Pairs a partition id with per-region config overrides, a region pattern and defaults.
 */
package app.partition

data class Partition(
    val id: String,
    val regions: Map<String, PartitionConfig>,
    val regionRegex: Regex,
    val baseConfig: PartitionConfig,
)
