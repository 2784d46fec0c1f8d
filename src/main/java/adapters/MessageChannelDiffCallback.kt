/*
 * DiffUtil callback that treats two channels as the same row when their channelId matches. It
 * treats their contents as unchanged only when the two items are equal.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem

class MessageChannelDiffCallback : DiffUtil.ItemCallback<MessageChannelItem>() {

    override fun areItemsTheSame(oldItem: MessageChannelItem, newItem: MessageChannelItem): Boolean {
        return oldItem.channelId == newItem.channelId
    }

    override fun areContentsTheSame(oldItem: MessageChannelItem, newItem: MessageChannelItem): Boolean {
        // == calls MessageChannelItem's equals, so which changes trigger a rebind depends on how
        // that class defines equality.
        return oldItem == newItem
    }
}
