package galdenia.mtel.loyalty.fragment.tab_bar

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows a message the scan flow posts (for example the rate-limit notice of an invoice) as a long
 * toast on the fragment's screen. Empty or null messages show nothing. kind names the observing
 * screen (1: the invoice scan screen).
 */
class ScanMessageObserver(
    private val fragment: Fragment,
    private val kind: Int
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.context ?: return
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
