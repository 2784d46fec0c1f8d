package app.http

import okhttp3.Response

/**
 * Throws IllegalArgumentException if the response carries its own network, cache or prior
 * response. A null response passes.
 */
fun checkNoNestedResponses(name: String, response: Response?) {
    require(response == null || response.h == null) {
        "$name.networkResponse != null"
    }
    require(response == null || response.i == null) {
        "$name.cacheResponse != null"
    }
    require(response == null || response.j == null) {
        "$name.priorResponse != null"
    }
}

/**
 * Returns a copy of this response whose body keeps only the content type and
 * content length of the original body.
 */
fun Response.withBody(): Response {
    val builder = c()
    val body = g
    builder.a(ResponseBodyWrapper(body.i(), body.c()))
    return builder.b()
}
