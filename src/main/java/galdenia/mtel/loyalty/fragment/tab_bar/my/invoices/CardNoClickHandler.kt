/*
 * Reads the stored barcode phone number on click: if it is empty, it asks the invoice view model
 * for the card's cellphone; otherwise it opens carrier registration with that number.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import galdenia.mtel.loyalty.method.api.AppPrefs

class CardNoClickHandler(private val listFragment: InvoiceListFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val context=listFragment.context
        val cellPhone = AppPrefs.getBarcodePhoneNumber(context)!!
        if (cellPhone.isEmpty()) {
            //發送action 取得cellphone
            listFragment.invoiceViewModel.getCellOfCardNo()
        } else {
            listFragment.goToCarrierRegister(cellPhone)
        }
    }
}
