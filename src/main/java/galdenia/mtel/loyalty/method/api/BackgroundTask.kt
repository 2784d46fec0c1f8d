package galdenia.mtel.loyalty.method.api

import android.util.Log

/**
 * Sends one diagnostic message off the caller's thread (AppPrefs.sendLog). The team's chat hook
 * is not part of this source, so the message goes to the device log.
 */
class BackgroundTask(private val text: String, private val kind: Int) : Runnable {
    override fun run() {
        Log.w("AppPrefs", text)
    }
}
