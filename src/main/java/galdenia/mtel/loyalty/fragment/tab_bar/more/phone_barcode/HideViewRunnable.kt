/*
 * Runnable that hides the given TextView when it runs; isVisible = false makes it GONE.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.widget.TextView
import androidx.core.view.isVisible

internal class HideViewRunnable(private val view: TextView) : Runnable {
    override fun run() {
        view.isVisible = false
    }

}
