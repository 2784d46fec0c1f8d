/*
 * Handles a click by refreshing the current tab: tab 0 reloads channels, tab 1 reloads the
 * controller; other indexes do nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View

class ChannelListClickListener(private val fragment: MessageCenterChannelListFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (fragment.tabIndex) {
            0 -> fragment.loadChannels(false)
            1 -> fragment.getController().reload()
        }
    }
}
