/*
 * Dispatches one callback by variant. It handles a tap that asks the final result page's view
 * model for the winning invoice list, a loading indicator toggle on the share screen, or element
 * text for a collection.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveShareFragment
import kotlin.collections.AbstractCollection

/**
 * Variants 0 and 1 return Unit; other variants return a string.
 */
class WinningReportClickDispatcher(private val target: Any, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val fragment = target as InvWinningFinalResultFragment
                p1 as View
                fragment.apply {
                    viewModel.getWinningInvoiceListInfo()
                }
                Unit
            }
            1 -> {
                val fragment = target as SlaveShareFragment
                // The argument must be a Boolean: true shows the indicator, false hides it.
                val isShowLoading = p1 as Boolean
                if (isShowLoading) fragment.binding.loadingIndicator.show() else fragment.binding.loadingIndicator.hide()
                Unit
            }
            // AbstractCollection's element text: the collection itself is written as "(this Collection)"
            else -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        }
    }
}
