/*
 * Parses every string with toUri and always hands back a Uri, never null.
 */
package app.image.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

internal class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return data.toUri()
    }
}
