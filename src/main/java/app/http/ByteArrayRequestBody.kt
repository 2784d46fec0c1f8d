package app.http

import io.DataSink
import okhttp3.u_2
import okhttp3.z_2

/**
 * length, not content.size, is both the reported size and the count passed to writeBytes.
 */
class ByteArrayRequestBody(
    val mediaType: u_2?,
    val length: Int,
    val content: ByteArray
) : z_2() {

    override fun a(): Long = length.toLong()

    override fun b(): u_2? = mediaType

    override fun e(sink: DataSink) {
        sink.writeBytes(content, length)
    }
}
