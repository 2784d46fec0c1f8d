/*
 * Ignores the clicked view and asks the adapter to swipe its top card right, with the flag set to
 * false.
 */
package adapters

import android.content.Context
import android.view.View
import com.yuyakaido.android.cardstackview.Direction

internal class CardStackSwipeRightListener(private val adapter: CampaignCardAdapter, private val context: Context) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.swipeTopCard(context, Direction.Right, false)
    }
}
