package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.InvoiceListBinding
import galdenia.mtel.loyalty.retrofit.api.FetchProfileAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Click handler that hides the verify code hint.
 *
 * Launches a verification code status check in the [InvoiceListViewModel]'s scope
 * and then hides the verify code hint area (`binding.clVerifyCodeHint`).
 *
 * @param fragment The host [InvoiceListFragment]
 * @param binding The fragment's [InvoiceListBinding]
 */
class VerifyCodeHintDismisser(
    private val fragment: InvoiceListFragment,
    private val binding: InvoiceListBinding,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Trigger verification code status check via ViewModel coroutine scope
        fragment.invoiceViewModel.let { vm ->
            vm.viewModelScope.launch(
                ErrorReportingExceptionHandler(CoroutineExceptionHandler.Key, vm, FetchProfileAction.INSTANCE)
            ) {
                // Runs in the view model's scope, not the view's. Failures go to
                // ErrorReportingExceptionHandler tagged FetchProfileAction.
                vm.checkedVerifyCodeStatus()
            }
        }
        // The hint is hidden at once, whatever the check returns. launch does not wait for
        // checkedVerifyCodeStatus to run or finish.
        binding.clVerifyCodeHint.visibility = View.GONE
    }
}
