/*
 * Reacts to an API error value: for FetchOrderAction errors it also reveals the error background,
 * then shows an error dialog for the status and clears mutableApiErrorLiveData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchOrderAction

 internal class InvoiceListErrorHandler(
    private val fragment:InvoiceListFragment,
    private val viewModel:InvoiceListViewModel
    ):(ExceptionInfo?) ->Unit {

     override fun invoke(exceptionInfo: ExceptionInfo?) {
         exceptionInfo?.let {
             if (it.errorType is FetchOrderAction) {
                 fragment.binding.viewErrorBg.visibility = View.VISIBLE
             }
             it.errorStatus.showErrorDialog(fragment.mContext)
             // Clearing the value keeps the same error from reopening the dialog when it is
             // observed again.
             viewModel.mutableApiErrorLiveData.value = null
         }
    }
}
