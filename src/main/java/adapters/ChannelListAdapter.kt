/*
 * Shows message-center channels in a RecyclerView list and diffs updates through
 * MessageChannelDiffCallback. Each bind fills a ChannelItemBinding row from one MessageChannelItem
 * and hands row taps to MessageChannelClickAction. The channel icon loads at once when its view
 * already has a size; otherwise an IconLayoutListener loads it after the next layout.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem

class ChannelListAdapter : ListAdapter<MessageChannelItem, ChannelListAdapter.ChannelViewHolder>(
    MessageChannelDiffCallback()
) {

    /**
     * Optional callback that takes a channel item; null means none is set.
     */
    var onItemClick: ((MessageChannelItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)
        with(holder.binding) {
            root.setOnSafeClick(MessageChannelClickAction(this@ChannelListAdapter, item))
            // A blank channel name falls back to the app name string.
            channelName.text = item.channelName.ifEmpty {
                context.getString(R.string.app_name)
            }
            if (item.latestText.isNotEmpty()) {
                latestText.visibility = View.VISIBLE
            } else {
                latestText.visibility = View.GONE
            }
            latestText.text = item.latestText
            // The image is loaded at the view's measured width and height, so it loads now only
            // when layout is done and none is pending; otherwise the sizes read could be stale or
            // zero.
            if (icon.isLaidOut && !icon.isLayoutRequested) {
                icon.loadImage(
                    context,
                    item.icon,
                    "both",
                    placeHolderResId = R.drawable.ic_message_default,
                    width = icon.width,
                    height = icon.height
                )
            } else {
                icon.addOnLayoutChangeListener(IconLayoutListener(icon, context, item))
            }
            val unreadCount = item.unreadCount
            if (unreadCount > 0) {
                unreadBadge.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or
                // not they have unread messages.
                unreadBadge.visibility = View.INVISIBLE
            }
            // Counts above 9 are capped: 3 shows "3", and 12 shows "9+".
            unreadBadge.text = if (unreadCount <= 9) {
                unreadCount.toString()
            } else {
                "9+"
            }
            // The last row in the current list has no divider.
            divider.visibility = if (position != currentList.lastIndex) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    class ChannelViewHolder(val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root)
}
