package app.awserror

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Keeps this response's status and headers and swaps the body; null bytes fall back to HttpBody.Empty.
 */
fun HttpResponse.withBody(bs: ByteArray?) = HttpResponse(
    this.status, this.headers, if (bs != null) HttpBody.fromBytes(bs) else HttpBody.Empty
)
