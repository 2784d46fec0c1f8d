package adapters

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import databinding.ItemBarcodeMissionBinding
import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class CampaignTouchListener(
    val binding: ItemBarcodeMissionBinding,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val holder: CampaignAdapter,
    val touchSlop: Int,
    val item: CampaignsItem
) : View.OnTouchListener {
    /**
     * isLoading marks a press that began inside cardView and can still become a click. Any exit
     * from the card, a swipe, UP or CANCEL clears it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val handler = holder.clickHandler

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        // Raw screen coordinates are compared with the card's global visible rect, so the test
        // does not depend on v's own position.
        val cardRect = Rect()
        binding.cardView.getGlobalVisibleRect(cardRect)
        val liesIn = cardRect.contains(x, y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!liesIn) {
                    holder.isLoading = false
                    return false
                }
                startX.element = event.rawX
                startY.element = event.rawY
                holder.isLoading = true
                // When isEmpty is set, DOWN is consumed so that later MOVE events keep reaching
                // this listener for the swipe check.
                if (holder.isEmpty) return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (holder.isEmpty && holder.isLoading) {
                    // currentX is signed, so only rightward movement counts. For example, dx 30
                    // and dy 10 with touchSlop 16 closes the menu.
                    val currentX = event.rawX - startX.element
                    val currentY = abs(event.rawY - startY.element)
                    // A mostly horizontal swipe to the right closes the menu
                    if (currentX > touchSlop && currentX > currentY) {
                        holder.isLoading = false
                        handler.adapter.closeMenuOf(handler.holder)
                    }
                }
                // Leaving the card drops the pending click even when no swipe happened.
                if (!liesIn) {
                    holder.isLoading = false
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                // A click fires only if the press is still pending and is released inside the
                // card.
                if (holder.isLoading && liesIn) {
                    v.performClick()
                    val caption = item.productName
                    val id = item.productCampaignId
                    with(handler) {
                        adapter.closeMenuOf(holder)
                        adapter.listener.onCampaignClick(id, caption)
                    }
                    holder.isLoading = false
                    return true
                }
                holder.isLoading = false
            }
            MotionEvent.ACTION_CANCEL -> holder.isLoading = false
        }
        return false
    }
}
