package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

internal class FileUriMapper : Mapper<Uri, File> {
    override fun map(data: Uri, options: Options): File? {
        if (data.isAbsoluteFileUrl()) {
            // A file URI names its file by its decoded path; a path without a scheme is taken as it stands.
            return File(if (data.scheme != null) data.path!! else data.toString())
        }
        return null
    }

    // A file URI (or one without a scheme) with an absolute path.
    private fun Uri.isAbsoluteFileUrl(): Boolean {
        // Needs a first path segment, so a bare "/" is rejected and map returns null.
        return !(scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset") && (scheme == null || scheme == ContentResolver.SCHEME_FILE)
            && path.orEmpty().startsWith('/')
            && pathSegments.firstOrNull() != null
    }
}
