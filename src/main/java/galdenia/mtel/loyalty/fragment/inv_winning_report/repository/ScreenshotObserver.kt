/*
 * Receives media content changes and either records them silently or forwards them as Unit signals
 * into a callbackFlow producer, throttled by the repository's shared timestamp.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.repository

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.ProducerScope

class ScreenshotObserver(
    private val isSavePicByDownloadProvider: () -> Boolean,
    private val repository: ScreenShotRepository,
    private val scope: ProducerScope<Unit>,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Checked on every change, so switching modes takes effect immediately. In this mode the
        // time is still recorded, which suppresses signals for the next 8 seconds.
        if (isSavePicByDownloadProvider()) {
            repository.lastChangeMillis = System.currentTimeMillis()
        } else {
            val current = System.currentTimeMillis()
            // Changes within 8 seconds of the last one are ignored
            if (current - repository.lastChangeMillis < 1000 * 8) return
            repository.lastChangeMillis = current
            // trySend does not suspend, so it can be called from this main-thread callback.
            scope.trySend(Unit)
        }
    }
}
