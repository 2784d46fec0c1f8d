/*
 * Copies parsed error details and the raw HTTP response onto a service exception's metadata
 * attributes, so callers can read the code, message and request id from the exception.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.awserror

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Put additional metadata on service errors
 */
fun addErrorMetadata(exception: AwsServiceException, response: HttpResponse, error: ErrorDetails?) {
    if (exception is AwsServiceException) {
        exception.sdkErrorMetadata.attributes.also {
            error?.code?.let { code -> it[ServiceErrorMetadata.ErrorCode] = code }
            error?.message?.let { msg -> it[ServiceErrorMetadata.ErrorMessage] = msg }
            // The request id is read from the response header, not from ErrorDetails.requestId;
            // when the header is absent, no RequestId attribute is set.
            response.headers["x-amz-request-id"]?.let { reqId ->
                it[ServiceErrorMetadata.RequestId] = reqId
            }
            it[ServiceErrorMetadata.ProtocolResponse] = response
        }
    }
}
