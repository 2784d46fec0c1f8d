/*
 * Hides the prize info block and clears the fragment's visibility flag, but only when digitBuffer
 * holds exactly three characters. Clicks at any other length are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import app.databinding.PageItemHolder

class QuickGiftPrizeInfoClickListener(
    private val fragment: QuickGiftFragment,
    private val holder: PageItemHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.digitBuffer.length == 3) {
            fragment.prizeInfoVisible = false
            holder.blPrizeInfo.visibility = View.GONE
        }
    }

}
