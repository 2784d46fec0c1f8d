package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.h_2
import java.io.File

internal class FileUriMapper : Mapper<Uri, File> {
    override fun map(data: Uri, options: Options): File? {
        if (data.isAbsoluteFileUrl()) {
            // Drop the scheme so that only the path is used for the file.
            val uri = if (data.scheme != null) data.buildUpon().scheme(null).build() else data
            return File(uri.toString())
        }
        return null
    }

    // A file URI (or one without a scheme) with an absolute path.
    private fun Uri.isAbsoluteFileUrl(): Boolean {
        // Needs a first path segment, so a bare "/" is rejected and map returns null.
        return !h_2.d(this) && (scheme == null || scheme == ContentResolver.SCHEME_FILE)
            && path.orEmpty().startsWith('/')
            && pathSegments.firstOrNull() != null
    }
}
