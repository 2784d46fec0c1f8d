package app.http

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * Stands for a body that was already consumed: it keeps only the content type and length, and
 * reading it fails.
 */
class ResponseBodyWrapper(
    private val mediaType: MediaType?,
    private val length: Long
) : ResponseBody() {
    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = length

    override fun source(): BufferedSource =
        throw IllegalStateException("Unreadable ResponseBody! These Response objects have bodies that are stripped.")
}
