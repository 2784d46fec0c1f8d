package app.http

import okhttp3.Response

/**
 * Throws IllegalArgumentException if the response carries its own network, cache or prior
 * response. A null response passes.
 */
fun checkNoNestedResponses(name: String, response: Response?) {
    require(response == null || response.networkResponse == null) {
        "$name.networkResponse != null"
    }
    require(response == null || response.cacheResponse == null) {
        "$name.cacheResponse != null"
    }
    require(response == null || response.priorResponse == null) {
        "$name.priorResponse != null"
    }
}

/**
 * Returns a copy of this response whose body keeps only the content type and
 * content length of the original body.
 */
fun Response.withBody(): Response {
    val builder = newBuilder()
    val body = this.body
    builder.body(ResponseBodyWrapper(body.contentType(), body.contentLength()))
    return builder.build()
}
