package app.partition

object PartitionResolver {
    /**
     * Resolves the effective partition configuration for a given region.
     *
     * 1. Find the first partition whose `regions` map contains the requested
     *    region as a key. If found, merge the region-specific overrides on top
     *    of the partition's baseConfig: non-null override fields win, nulls are
     *    filled from the base.
     *
     * 2. If no explicit mapping exists, fall back to matching the region
     *    against each partition's regionRegex. The matching partition's
     *    baseConfig is returned directly.
     *
     * 3. If the regex also misses, fall back to the "aws" partition.
     *
     * 4. If [region] is null the function returns null.
     */
    fun resolveConfig(region: String?, partitions: List<Partition>): PartitionConfig? {
        // A null region yields null even when an "aws" partition exists.
        if (region == null) return null

        // Step 1: explicit region map lookup
        val explicitPartition = partitions.firstOrNull { region in it.regions }
        // In every step the first match in list order wins, so partition order decides overlapping
        // mappings.
        if (explicitPartition != null) {
            val base = explicitPartition.baseConfig
            // Non-null because this partition was picked for holding this key in regions.
            val override = explicitPartition.regions[region]!!
            // Fields fall back one by one: an override with only dnsSuffix set keeps the base name
            // and flags.
            return PartitionConfig(
                name = override.name ?: base.name,
                dnsSuffix = override.dnsSuffix ?: base.dnsSuffix,
                dualStackDnsSuffix = override.dualStackDnsSuffix ?: base.dualStackDnsSuffix,
                supportsFIPS = override.supportsFIPS ?: base.supportsFIPS,
                supportsDualStack = override.supportsDualStack ?: base.supportsDualStack,
            )
        }

        // Step 2: regionRegex match.
        //
        // matches() only returns true if the *entire* region string satisfies the pattern.
        val regexPartition = partitions.firstOrNull { it.regionRegex.matches(region) }
        if (regexPartition != null) {
            return regexPartition.baseConfig
        }

        // Step 3: default AWS partition fallback
        val defaultPartition = partitions.firstOrNull { it.id == "aws" }
        // Null when no partition has id "aws".
        return defaultPartition?.baseConfig
    }

}
