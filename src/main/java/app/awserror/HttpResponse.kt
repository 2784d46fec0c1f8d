package app.awserror

import aws.smithy.kotlin.runtime.http.j_2
import aws.smithy.kotlin.runtime.http.response.c_2
import bytebody.ByteArrayBody

/**
 * Keeps this response's a and b and swaps the body; null bytes fall back to j_2.c_2.b.
 */
fun c_2.withBody(bs: ByteArray?) = c_2(
    this.a, this.b, if (bs != null) ByteArrayBody(bs) else j_2.c_2.b
)
