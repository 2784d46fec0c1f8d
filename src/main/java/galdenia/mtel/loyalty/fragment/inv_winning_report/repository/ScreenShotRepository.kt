/*
 * Turns changes anywhere under MediaStore's external images collection into a cold Flow of Unit
 * signals. Each collection registers its own ScreenshotObserver on the main looper and unregisters
 * it when the collection is cancelled or closed. The observer keeps its throttling timestamp in
 * lastChangeMillis on this repository.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.repository

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class ScreenShotRepository(@JvmField val context: InvoiceMonsterApplication) {
    /**
     * Epoch milliseconds of the last change that was counted. It is shared by every observer this
     * repository creates, so the throttle spans all active collections.
     */
    var lastChangeMillis: Long = 0

    fun observeScreenshots(isSavePicByDownloadProvider: () -> Boolean): Flow<Unit> = callbackFlow {
        val handler = Handler(Looper.getMainLooper())
        val observer = ScreenshotObserver(isSavePicByDownloadProvider, this@ScreenShotRepository, this, handler)
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        // awaitClose keeps the producer alive until cancellation; without it callbackFlow would
        // finish and the observer would stay registered.
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }.flowOn(Dispatchers.Main)
}
