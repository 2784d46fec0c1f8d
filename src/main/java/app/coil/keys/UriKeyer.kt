package app.coil.keys

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        val str = data

        // Only android.resource URIs depend on configuration; other URIs key by their string
        // alone.
        if (str.scheme != "android.resource") {
            return str.toString()
        }

        // Resource URIs resolve differently in night mode, so the night mode bits are part of the key
        return buildString {
            append(str.toString())
            append("-")
            val config = options.context.resources.configuration
            // Masking keeps only the night bits; UI_MODE_NIGHT_YES gives 32.
            append(config.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
