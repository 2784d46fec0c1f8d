package app.coil.keys

import android.content.res.Configuration
import android.net.Uri
import coil.request.l_2

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: l_2): String {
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
            val config = options.a.resources.configuration
            // Masking keeps only the night bits; UI_MODE_NIGHT_YES gives 32.
            append(config.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
