package galdenia.mtel.loyalty.fragment.tab_bar.more.repository

import android.graphics.Bitmap
import android.net.Uri
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [bitmap] to the cache as [fileName] on the IO dispatcher and returns its Uri.
 */
suspend fun MoreV2Repository.saveBitmapToCache(
    fileName: String,
    bitmap: Bitmap
): Uri? = withContext(Dispatchers.IO) {
    // This returns null whenever getShareImageCacheUri does, so callers must handle a missing Uri.
    MediaStoreUtils.getShareImageCacheUri(context, fileName, bitmap)
}
