package app.popup

import android.view.KeyEvent
import android.view.View

/**
 * Runs the overlay's cancel event when the back key is released; other keys pass on.
 */
class BackKeyListener(private val cancelEvent: () -> Unit) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) cancelEvent()
        return true
    }
}
