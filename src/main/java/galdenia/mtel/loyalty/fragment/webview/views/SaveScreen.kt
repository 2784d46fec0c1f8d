/*
 * Decodes a base64 image, saves it to the media store and shows a toast for success or failure;
 * every path returns an empty string.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decodeBase64Image
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun saveScreen(fragment: CommonWebFragment, base64: String): String {
    val bitmap = base64.decodeBase64Image()
    if (bitmap == null) {
        fragment.showToast(fragment.getString(R.string.screenshot_failed))
        return ""
    }

    // Suspends until saveImage reports back; the callback must resume only once, because
    // suspendCoroutine throws on a second resume.
    val message = suspendCoroutine<String?> { continuation ->
        MediaStoreUtils.saveImage(fragment.hostActivity, bitmap) { exception ->
            val resultMessage = if (exception == null) {
                fragment.getString(R.string.screenshot_saved_in_album)
            } else {
                fragment.getString(R.string.screenshot_failed)
            }
            continuation.resume(resultMessage)
        }
    } ?: fragment.getString(R.string.screenshot_failed)

    fragment.showToast(message)
    return ""
}
