/*
 * Sends the first length bytes of content as an OkHttp request body, reporting that count as its
 * content length.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(
    val mediaType: MediaType?,
    val length: Int,
    val content: ByteArray
) : RequestBody() {

    override fun contentLength(): Long = length.toLong()

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        sink.write(content, 0, length)
    }
}
