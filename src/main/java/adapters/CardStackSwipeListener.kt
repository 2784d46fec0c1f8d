/*
 * Reacts to a card leaving the campaign stack. A right swipe reports the top item as accepted. A
 * left swipe reports it as rejected, unless the adapter's reverse flag is set, in which case it
 * only clears the flag. The top item is then dropped from both item lists, the holder is rebound,
 * and more cards are fetched when few remain.
 */
package adapters

import android.content.Context
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

class CardStackSwipeListener(
    private val cardStack: CampaignCardAdapter,
    private val holder: CampaignCardAdapter.CampaignCardViewHolder,
    private val context: Context?
) : CardStackListener {
    override fun onCardSwiped(direction: Direction?) {
        val originListener = cardStack.onItemClickEvent
        val originData = cardStack.items

        when (direction) {
            Direction.Right -> originData.firstOrNull()?.let { originListener.onItemClick(it, true) }
            Direction.Left -> {
                if (cardStack.reverse) {
                    cardStack.reverse = false
                } else {
                    originData.firstOrNull()?.let { originListener.onItemClick(it, false) }
                }
            }

            else -> {}
        }

        // Both lists are trimmed from the front so the outer items and the inner card adapter stay
        // aligned.
        if (originData.isNotEmpty()) {
            originData.removeAt(0)
            val cardAdapter = cardStack.cardAdapter
            val data = cardAdapter.items
            if (data.isNotEmpty()) {
                data.removeAt(0)
                cardAdapter.notifyItemRangeRemoved(0, 1)
            }
        }
        with(cardStack) { this@CardStackSwipeListener.holder.bindCampaign() }

        // Checked after the removal; e.g. 6 items before the swipe leave 5, so a fetch starts.
        if (originData.size < 6) {
            originListener.fragment.invoiceViewModel.getNiqCardInfo(
                originListener.fragment.requireActivity(),
                false
            )
        }
    }

    override fun onCardCanceled() {
        // Requires a non-null context; a null one throws here.
        with(CampaignCardAdapter) { context!!.markPhotoPlayed() }
    }
}
