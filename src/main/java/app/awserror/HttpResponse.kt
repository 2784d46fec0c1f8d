package app.awserror

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Keeps this response's a and b and swaps the body; null bytes fall back to j_2.c_2.b.
 */
fun HttpResponse.withBody(bs: ByteArray?) = HttpResponse(
    this.status, this.headers, if (bs != null) HttpBody.fromBytes(bs) else HttpBody.Empty
)
