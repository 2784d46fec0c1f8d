/*
 * Observer whose kind chooses between two flows. Kind 0 shows an error dialog for an exception
 * from the carrier apply view model. Any other kind opens a duplicate-invoice confirmation on the
 * edit invoice fragment. In both branches the source LiveData is reset to null after handling, so
 * the next emission is a null that does nothing. Fragment and view model are cast per kind and
 * must match it.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceDismissAction
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceDismissListener
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceSubmitAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class CarrierOrInvoiceResultHandler(
    private val fragment: Fragment,
    private val viewModel: ViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as CarrierApplyLoginBarcodeFragment
                val viewModel = viewModel as CarrierApplyViewModel
                val exception = value as Exception?
                if (exception != null) {
                    exception.handleErrorDialog(fragment.context, DismissDialogAction())
                    // postValue(null) clears the exception; the callback then receives null and
                    // returns without showing a dialog.
                    viewModel.mutableException.postValue(null)
                }
            }
            else -> {
                val fragment = fragment as EditInvoiceFragment
                val viewModel = viewModel as InvoiceDetailViewModel
                val bool = value as Boolean?
                if (bool == true) {
                    // errorDialog guards against stacking: a new confirmation is built only when
                    // none is recorded, and the one shown is stored right after.
                    if (fragment.errorDialog == null) {
                        val confirmDialog = ConfirmDialog(fragment.activityContext, 0.8).apply {
                            setTitle(fragment.activityContext.getString(R.string.edit_invoice_duplicate_title))
                            setCanceledOnTouchOutside(false)
                            interactive = false
                            // Both button actions receive the dialog itself, so each can act on
                            // that instance.
                            setOkButton(fragment.activityContext.getString(R.string.edit_invoice_duplicate_confirm), EditInvoiceSubmitAction(fragment, this))
                            setCancelButton(
                                fragment.activityContext.getString(R.string.niq_scan_leave_cancel),
                                { EditInvoiceDismissAction(fragment, this).invoke() }
                            )
                            setOnDismissListener(EditInvoiceDismissListener(fragment))
                            show()
                        }
                        fragment.errorDialog = confirmDialog
                    }
                    (viewModel.duplicateInvoiceFlagObservable as androidx.lifecycle.MutableLiveData<Boolean?>).setValue(null)
                }
            }
        }
    }
}
