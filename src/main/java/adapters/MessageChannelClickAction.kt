/*
 * Forwards a tapped channel item to the owner's onItemClick when one is set. The !! is evaluated
 * only in that case, so a null item throws only when a callback exists.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem

class MessageChannelClickAction(
    private val owner: ChannelListAdapter,
    private val item: MessageChannelItem?
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onItemClick?.invoke(item!!)
    }
}
