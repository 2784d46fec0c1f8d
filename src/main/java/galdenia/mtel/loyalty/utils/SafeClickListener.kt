/*
 * Wraps a click callback so that any click coming less than one second after the last accepted
 * click is ignored.
 */
package galdenia.mtel.loyalty.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val debounceInterval: Int = 1000

    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block clicks. The
        // first click always passes, because lastClickTime starts at 0.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
