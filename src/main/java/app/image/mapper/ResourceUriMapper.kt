/*
 * Rewrites an android.resource URI of the form package/type/name into package/numeric-id by
 * looking the name up in that package's resources. Any other scheme, a blank authority or a path
 * without exactly two segments yields null.
 */
package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

internal class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        // Resolve the package name and resource id.
        val packageName = data.authority
        if (packageName.isNullOrBlank()) return null
        if (data.pathSegments.size != 2) return null
        val packageResources = options.context.packageManager.getResourcesForApplication(packageName.orEmpty())
        val resId = packageResources.getIdentifier(
            data.pathSegments[1], // name
            data.pathSegments[0], // type
            packageName,
        )
        // getIdentifier returns 0 for an unknown name, so an unknown name throws
        // IllegalStateException here instead of returning null.
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return "android.resource://$packageName/$resId".toUri()
    }
}
