package app.endpoints

import app.partition.Partition
import app.partition.PartitionConfig

/**
 * The AWS partitions SQS endpoints are built from. A region not listed explicitly is matched by
 * each partition's regionRegex.
 */
internal val defaultPartitions: List<Partition> = listOf(
    Partition(
        id = "aws",
        regions = emptyMap(),
        regionRegex = Regex("^(us|eu|ap|sa|ca|me|af|il|mx)\\-\\w+\\-\\d+$"),
        baseConfig = PartitionConfig(
            name = "aws",
            dnsSuffix = "amazonaws.com",
            dualStackDnsSuffix = "api.aws",
            supportsFIPS = true,
            supportsDualStack = true
        )
    ),
    Partition(
        id = "aws-cn",
        regions = emptyMap(),
        regionRegex = Regex("^cn\\-\\w+\\-\\d+$"),
        baseConfig = PartitionConfig(
            name = "aws-cn",
            dnsSuffix = "amazonaws.com.cn",
            dualStackDnsSuffix = "api.amazonwebservices.com.cn",
            supportsFIPS = true,
            supportsDualStack = true
        )
    ),
    Partition(
        id = "aws-us-gov",
        regions = emptyMap(),
        regionRegex = Regex("^us\\-gov\\-\\w+\\-\\d+$"),
        baseConfig = PartitionConfig(
            name = "aws-us-gov",
            dnsSuffix = "amazonaws.com",
            dualStackDnsSuffix = "api.aws",
            supportsFIPS = true,
            supportsDualStack = true
        )
    ),
    Partition(
        id = "aws-iso",
        regions = emptyMap(),
        regionRegex = Regex("^us\\-iso\\-\\w+\\-\\d+$"),
        baseConfig = PartitionConfig(
            name = "aws-iso",
            dnsSuffix = "c2s.ic.gov",
            dualStackDnsSuffix = "c2s.ic.gov",
            supportsFIPS = true,
            supportsDualStack = false
        )
    ),
    Partition(
        id = "aws-iso-b",
        regions = emptyMap(),
        regionRegex = Regex("^us\\-isob\\-\\w+\\-\\d+$"),
        baseConfig = PartitionConfig(
            name = "aws-iso-b",
            dnsSuffix = "sc2s.sgov.gov",
            dualStackDnsSuffix = "sc2s.sgov.gov",
            supportsFIPS = true,
            supportsDualStack = false
        )
    )
)
