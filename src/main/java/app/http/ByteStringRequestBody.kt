/*
 * Sends an Okio ByteString as an OkHttp request body, with its size as content length and an
 * optional media type.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class ByteStringRequestBody(
    val mediaType: MediaType?,
    val byteString: ByteString
) : RequestBody() {

    override fun contentLength(): Long = byteString.size.toLong()

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        sink.write(byteString)
    }
}
