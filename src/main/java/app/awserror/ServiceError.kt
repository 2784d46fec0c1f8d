package app.awserror

import androidx.compose.foundation.o_2
import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.b_2
import aws.smithy.kotlin.runtime.http.response.c_2

/**
 * Put additional metadata on service errors
 */
fun addErrorMetadata(exception: AwsServiceException, response: c_2, error: ErrorDetails?) {
    // Request id comes from the x-amz-request-id response header and is stored only when that
    // header is present; the response itself is always attached.
    if (o_2.a(exception)) {
        exception.sdkErrorMetadata.a.also {
            error?.code?.let { code -> it.b(b_2.d, code) }
            error?.message?.let { msg -> it.b(b_2.e, msg) }
            response.b.get("x-amz-request-id")?.let { reqId ->
                it.b(b_2.h, reqId)
            }
            it.b(b_2.g, response)
        }
    }
}
