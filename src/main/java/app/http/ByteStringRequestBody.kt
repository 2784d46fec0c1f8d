package app.http

import io.DataSink
import okhttp3.u_2
import okhttp3.z_2
import okio.ByteString

class ByteStringRequestBody(
    val mediaType: u_2?,
    val byteString: ByteString
) : z_2() {

    /**
     * The reported size is the ByteString's size, matching what e writes.
     */
    override fun a(): Long = byteString.size.toLong()

    override fun b(): u_2? = mediaType

    override fun e(sink: DataSink) {
        sink.writeByteString(byteString)
    }
}
