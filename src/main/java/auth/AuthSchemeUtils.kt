@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package auth

import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import endpoint.Endpoint

/**
 * Sets the signing name and the signing region of this [AuthScheme.SigV4] scheme as attributes on the request's context, skipping blank values.
 */
public fun AuthScheme.SigV4.applySigningHeaders(req: OperationRequest<HttpRequestBuilder>) {
    with(req.context) {
        // Null, empty or whitespace-only values are skipped, so nothing is written for them and
        // earlier values stay.
        if (!signingName.isNullOrBlank()) set(AwsSigningAttributes.SigningService, signingName)
        if (!signingRegion.isNullOrBlank()) set(AwsSigningAttributes.SigningRegion, signingRegion)
    }
}

/**
 * Returns the first [AuthScheme.SigV4] scheme listed in this endpoint's auth scheme attribute, or null if there is none.
 */
public fun Endpoint.findSigV4Scheme(): AuthScheme.SigV4? =
    attributes.getOrNull(AuthSchemeUtils.authSchemesKey)?.firstOrNull { it is AuthScheme.SigV4 } as? AuthScheme.SigV4

/**
 * Holds the attribute key under which an endpoint lists its auth schemes.
 */
public object AuthSchemeUtils {
    /**
     * findSigV4Scheme looks up through this key; a missing entry, or a list with no SigV4, yields
     * null.
     */
    public val authSchemesKey: AttributeKey<List<AuthScheme>> = AttributeKey("authSchemes")
}
