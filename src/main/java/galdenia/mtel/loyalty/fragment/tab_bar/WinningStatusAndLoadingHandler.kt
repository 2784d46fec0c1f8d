/*
 * Picks one of three behaviours by actionType. Value 0 queues a winning-invoice dialog entry on
 * the home view model when a status object arrives. Value 1 toggles the invoice detail fragment's
 * loading animation from a Boolean. Any other value moves a FeedBannerHost's selection to a new
 * index and refreshes the items involved. Each branch casts the host and argument, so a mismatch
 * throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import banner.FeedBannerHost
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus

/**
 * 開獎狀態和載入指示器處理器
 * 用於處理開獎狀態檢查和 Loading 動畫控制
 * 
 * actionType: 
 * 0 - NewHomeFragment: 開獎狀態檢查
 * 1 - InvoiceDetailFragment: Loading 動畫控制
 * 其他 - FeedBannerHost: 更新選取位置並刷新項目
 */
class WinningStatusAndLoadingHandler(
    val host: Any,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // NewHomeFragment 的開獎狀態檢查
                val instance = host as NewHomeFragment
                val anyBeacon = p1 as GetMemberWinningInvoiceStatus?
                
                if (anyBeacon != null) {
                    // Only a non-null status queues the entry, with code 1 and WINNING_INVOICE;
                    // its fields are not read here.
                    instance.homeViewModel.enqueueDialog(1, HomeDialogType.WINNING_INVOICE)
                }
            }
            1 -> {
                // InvoiceDetailFragment 的 Loading 動畫控制
                val instance = host as InvoiceDetailFragment
                val shouldShow = p1 as Boolean
                
                instance.binding.loading_anim_view.run {
                    // true gives VISIBLE plus show(), and false gives GONE plus hide().
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                    
                    if (shouldShow) {
                        show()
                    } else {
                        hide()
                    }
                }
            }
            else -> {
                // 更新選取位置，刷新舊位置與新位置
                val fragment = host as FeedBannerHost
                val index = p1 as Int
                // The old index is read before it is overwritten, so both the old and new items
                // can be redrawn.
                val previousIndex = fragment.selectedIndex
                
                fragment.selectedIndex = index
                
                // NO_POSITION means nothing was selected, so only the new item is refreshed.
                // Moving from 2 to 5 refreshes 2 then 5. From NO_POSITION to 0 refreshes only 0.
                // Re-selecting 3 refreshes item 3 twice.
                if (previousIndex != RecyclerView.NO_POSITION) {
                    fragment.refreshItem(previousIndex)
                }
                fragment.refreshItem(fragment.selectedIndex)
            }
        }
    }
}
