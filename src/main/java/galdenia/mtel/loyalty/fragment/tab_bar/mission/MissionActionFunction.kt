/*
 * Runs one of two UI actions chosen by kind when invoked with a value. With kind 0 it finishes the
 * activity hosting a MissionRecordFragment. With any other kind it treats the value as a list and
 * refreshes an InvoiceListFragment's adapter and banners. The owner must be the fragment type that
 * matches kind, or the cast throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment

import base.BaseFragment
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

/**
 * kind picks the branch in invoke and owner is cast to the fragment type of that branch.
 */
class MissionActionFunction(
    private val owner: BaseFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value is ignored here, and finish is skipped when the fragment has no
                // activity.
                val fragment = owner as MissionRecordFragment
                fragment.activity?.finish()
            }
            else -> {
                // A null value skips all work; a non-null value that is not a List throws
                // ClassCastException.
                val fragment = owner as InvoiceListFragment
                (value as List<*>?)?.let { invoices ->
                    if (invoices.isNotEmpty()) {
                        with(fragment) {
                            invoiceAdapter?.let { adapter ->
                                adapter.showPlaceholder = invoices.isNotEmpty()
                                if (invoices.isNotEmpty()) {
                                    adapter.pendingLog = true
                                }
                                // Row 0 is redrawn after its flags change, and then only
                                // BannerInfo elements are submitted, so a three-element list
                                // holding one BannerInfo submits one item.
                                adapter.notifyItemChanged(0)
                                adapter.submitList(invoices.filterIsInstance<BannerInfo>())
                            }
                            refreshAdBanner()
                            refreshNiqBanner()
                        }
                    } else {
                        // An empty list hides the placeholder and redraws every row, and only the
                        // NIQ banner is refreshed.
                        with(fragment) {
                            invoiceAdapter?.let { adapter ->
                                adapter.showPlaceholder = false
                                adapter.notifyDataSetChanged()
                            }
                            refreshNiqBanner()
                        }
                    }
                }
            }
        }
    }
}
