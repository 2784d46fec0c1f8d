/*
 * For actionType 0, a click on the home fragment's draw-report area is logged. It then either
 * requests the frontend winning invoice list when a draw is needed, or opens the draw report for
 * the latest drawn period. Any other value reads a Boolean on the invoice detail fragment; when
 * true, it posts LongValueHolder(null) on the default EventBus and finishes the host activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import base.BaseFragment

/**
 * 開獎報告點擊處理器
 * 
 * actionType: 
 * 0 - NewHomeFragment: 開獎報告點擊事件
 * 其他 - InvoiceDetailFragment: 結果為 true 時發送事件並關閉頁面
 */
class WinningReportClickHandler(
    val host: BaseFragment,
    val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // 開獎報告點擊事件
                val instance = host as NewHomeFragment
                val anyBeacon = p1 as View
                
                // 記錄點擊開獎專區
                SelectContentLogger.logSelectContent("開獎報告", "點擊開獎專區")
                
                // Returns after logging when the view model has no winning status yet, so the
                // click is still recorded.
                val status = instance.homeViewModel.winningInvoiceStatus ?: return

                // needDraw takes priority: when it is set, no report opens even if a drawn period
                // exists. A null or empty latestDrawnInvPeriod also opens nothing.
                if (status.needDraw) {
                    instance.homeViewModel.getFrontendWinningInvoiceList(true)
                } else if (status.latestDrawnInvPeriod != null && status.latestDrawnInvPeriod.isNotEmpty()) {
                    // 有已開獎期別時開啟開獎報告
                    NewHomeFragment.showDrawReport(
                        8,
                        instance,
                        status.latestDrawnInvPeriod,
                        status.preDrawAdImageUrl
                    )
                }
            }
            else -> {
                val instance = host as InvoiceDetailFragment
                val shouldShowDialog = p1 as Boolean
                
                // The event is posted before finish() is called. A false value does nothing.
                if (shouldShowDialog) {
                    // 發送事件後關閉頁面
                    org.greenrobot.eventbus.EventBus.getDefault().post(LongValueHolder(null))
                    instance.activity?.finish()
                }
            }
        }
    }
}
