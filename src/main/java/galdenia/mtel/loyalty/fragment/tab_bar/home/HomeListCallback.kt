package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration.MonsterIllustrationFragment
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem

/**
 * Shared list callback whose behaviour is fixed by type at construction. Type 0 treats the target
 * as a message channel list and the argument as a tapped MessageChannelItem. It logs an event
 * carrying the channel id, flagged by whether the channel has unread messages, then opens the
 * channel. Any other type treats the target as the monster illustration screen and the argument as
 * a new list for its adapter.
 */
internal class HomeListCallback(
    private val target: BaseFragment,
    private val type: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?) {
        when(type) {
            0 -> {
                // These casts throw ClassCastException if the target or the argument does not
                // match the given type.
                val fragment = target as MessageCenterChannelListFragment
                val item = any as MessageChannelItem
                val hasUnreadMessage = item.unreadCount > 0
                val channelId = item.channelId
                // For example, channel 42 gives params channel_id to "42".
                val params = hashMapOf("channel_id" to channelId.toString())
                fragment.viewModel.logEvent(
                    hasUnreadMessage,
                    eventName = "進入有未讀頻道",
                    params = params
                )
                fragment.openChannel(item)
            }
            else -> {
                val fragment = target as MonsterIllustrationFragment
                // Element type is left open; the adapter takes the list as delivered
                val monsterList = any as List<Nothing>?
                if (monsterList != null) {
                    val binding = fragment.binding
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.monsterList = monsterList
                        adapter.notifyDataSetChanged()
                    }
                    // An empty list hides the recycler view, and the next non-empty list shows it
                    // again.
                    val visibility = if (monsterList.isEmpty()) View.GONE else View.VISIBLE
                    binding.appRecyclerView.visibility = visibility

                    val swipeRefresh = binding.appRefreshLayout
                    // Ends a pull-to-refresh once data has arrived.
                    if (swipeRefresh.isRefreshing) {
                        swipeRefresh.isRefreshing = false
                    }
                }
            }
        }
    }
}
