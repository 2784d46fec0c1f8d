/*
 * Turns an integer resource id into an android.resource URI made from the app's package name and
 * the id. It returns null when the id has no entry name or the resources throw NotFoundException.
 */
package app.image.mapper

import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

internal class ResourceIdMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        return try {
            if (context.resources.getResourceEntryName(data) == null) return null
            "android.resource://${context.packageName}/$data".toUri()
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
