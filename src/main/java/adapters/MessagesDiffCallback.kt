/*
 * Lets a list diff treat messages with equal memberMessageId as the same row, and rebind that row
 * only when the two objects are unequal under equals.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.message_center.Messages

class MessagesDiffCallback : DiffUtil.ItemCallback<Messages>() {
    override fun areItemsTheSame(oldItem: Messages, newItem: Messages): Boolean {
        return oldItem.memberMessageId == newItem.memberMessageId
    }

    override fun areContentsTheSame(oldItem: Messages, newItem: Messages): Boolean {
        return oldItem == newItem
    }
}
