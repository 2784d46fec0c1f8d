/*
 * On close, stores the event ID through AppPrefs.addHomeSpecialBubbleId so the bubble is marked
 * closed locally, then hides the bubble root with GONE.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import app.databinding.BubbleLayoutBinding
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.SpecialEventItem

class SpecialEventCloseHandler(
    val fragment: NewHomeFragment,
    val event: SpecialEventItem,
    val binding: BubbleLayoutBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 本地標記關閉
        AppPrefs.addHomeSpecialBubbleId(fragment.hostActivity, event.eventId)
        val root = binding.root
        root.visibility = View.GONE
    }

}
