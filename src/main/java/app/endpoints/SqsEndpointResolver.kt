/*
 * Resolves an SQS endpoint URL from the region and the FIPS and dual-stack flags by looking up the
 * region's partition and choosing a host in a fixed order. Checks run with FIPS plus dual-stack
 * first, then FIPS alone, then dual-stack alone, then two fixed GovCloud regions, then the plain
 * partition DNS suffix. Each enabled flag either returns a URL or throws, so a later branch is
 * reached only when the earlier flags are not true. A null region, or a region for which
 * PartitionResolver returns no partition, ends in the missing-region exception.
 */
package app.endpoints

import aws.sdk.kotlin.services.sqs.endpoints.SqsEndpointParameters
import aws.smithy.kotlin.runtime.client.endpoints.EndpointProviderException
import aws.smithy.kotlin.runtime.net.url.Url

import app.partition.PartitionResolver
import endpoint.Endpoint
import endpoint.Resolver

public class SqsEndpointResolver : Resolver<SqsEndpointParameters> {
  /**
   * The flags are nullable and only an explicit true enables them, so null behaves like false.
   */
  override suspend fun resolve(params: SqsEndpointParameters): Endpoint {
    val region: kotlin.String? = params.region
    // FIPS and dual-stack come from the endpoint parameters
    val useFips: kotlin.Boolean? = params.useFips
    val useDualStack: kotlin.Boolean? = params.useDualStack
    if (region != null) {
      val partition = PartitionResolver.resolveConfig(region, defaultPartitions)
      if (partition != null) {
        if (useFips == true && useDualStack == true) {
          if (partition.supportsFIPS == true && partition.supportsDualStack == true) {
            val url = "https://sqs-fips." + region + "." + partition.dualStackDnsSuffix
            return Endpoint(Url.parse(url))
          }
          // This condition is the exact negation of the one above, so reaching it always throws,
          // and the single-flag branches are never tried when both flags are true.
          if (partition.supportsFIPS != true || partition.supportsDualStack != true) {
            val message = "FIPS and DualStack are enabled, but this partition does not support one or both"
            throw EndpointProviderException(message)
          }
        }
        if (useFips == true) {
          if (partition.supportsFIPS == true) {
            // In the aws-us-gov partition a FIPS request gets the standard sqs host on
            // amazonaws.com rather than an sqs-fips host.
            if (partition.name == "aws-us-gov") {
              val url = "https://sqs." + region + ".amazonaws.com"
              return Endpoint(Url.parse(url))
            }
            val url = "https://sqs-fips." + region + "." + partition.dnsSuffix
            return Endpoint(Url.parse(url))
          }
          if (partition.supportsFIPS != true) {
            val message = "FIPS is enabled but this partition does not support FIPS"
            throw EndpointProviderException(message)
          }
        }
        if (useDualStack == true) {
          if (partition.supportsDualStack == true) {
            val url = "https://sqs." + region + "." + partition.dualStackDnsSuffix
            return Endpoint(Url.parse(url))
          }
          if (partition.supportsDualStack != true) {
            val message = "DualStack is enabled but this partition does not support DualStack"
            throw EndpointProviderException(message)
          }
        }
        // Both GovCloud regions get a fixed amazonaws.com host instead of one built from the
        // partition suffix.
        if (region == "us-gov-east-1") {
          val url = "https://sqs.us-gov-east-1.amazonaws.com"
          return Endpoint(Url.parse(url))
        }
        if (region == "us-gov-west-1") {
          val url = "https://sqs.us-gov-west-1.amazonaws.com"
          return Endpoint(Url.parse(url))
        }
        val url = "https://sqs." + region + "." + partition.dnsSuffix
        return Endpoint(Url.parse(url))
      }
    }
    // Reached when the region is null or has no matching partition.
    val message = "Invalid Configuration: Missing Region"
    throw EndpointProviderException(message)
  }
}
