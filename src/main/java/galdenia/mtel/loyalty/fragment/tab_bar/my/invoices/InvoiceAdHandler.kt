package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import adapters.InvoiceBannerAdapter
import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.inv_winning_report.ViewAnimationRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isRocDateThisOrNextMonth
import galdenia.mtel.loyalty.retrofit.api.FetchProfileAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Handles the ad-close actions on [InvoiceListFragment].
 *
 * When the user closes the banner ad:
 * 1. If "don't show again" is checked, launches `adNotShowAgain` in the
 *    [InvoiceListViewModel]'s scope.
 * 2. Writes the `INV_AD_CLOSE_CLICKED` flag through the host's activity.
 * 3. If [isRocDateThisOrNextMonth] holds for the current period, calls
 *    `getNiqCardInfo(context, true)`.
 *
 * @param fragment The hosting [InvoiceListFragment]
 * @param listener The [InvoiceBannerAdapter] handed to [ViewAnimationRunnable]
 */
class InvoiceAdHandler(
    private val fragment: InvoiceListFragment,
    private val listener: InvoiceBannerAdapter,
) {

    /**
     * Called when the user closes the banner ad.
     *
     * @param adId The ID of the ad being closed
     * @param isAdNotShowAgain Whether the user checked "don't show again"
     */
    fun handleAdClose(adId: Int, isAdNotShowAgain: Boolean) {
        // Only the opt-out request depends on the checkbox. The flag write and the NIQ check below
        // happen on every close.
        if (isAdNotShowAgain) {
            val vm = fragment.invoiceViewModel
            vm.viewModelScope.launch(
                ErrorReportingExceptionHandler(CoroutineExceptionHandler.Key, vm, FetchProfileAction.INSTANCE)
            ) {
                vm.adNotShowAgain(adId)
            }
        }
        // Save preferences: user has closed the ad manually
        fragment.context?.let { activity ->
            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit().putBoolean("INV_AD_CLOSE_CLICKED", true).apply()
        }
        val currentPeriod = fragment.invoiceViewModel.currentPeriod
        if (currentPeriod.isRocDateThisOrNextMonth()) {
            // Passing true clears niqCardChecking first, so a check already marked as running does
            // not block this one. It also sends canRemind as false.
            fragment.invoiceViewModel.getNiqCardInfo(fragment.context, true)
        }
    }

    /**
     * Posts a [ViewAnimationRunnable] for the banner adapter to the binding's banner view,
     * so it runs on the UI thread.
     *
     * @param contentType Content type identifier
     */
    fun postContentRefresh(contentType: String) {
        // post defers the runnable until the banner view's message queue runs it on the UI thread,
        // after this call returns.
        fragment.binding.bannerView.post(ViewAnimationRunnable(listener, 1))
    }
}
