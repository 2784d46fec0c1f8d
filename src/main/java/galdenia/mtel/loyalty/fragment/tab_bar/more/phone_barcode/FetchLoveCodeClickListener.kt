/*
 * Forwards the click to the view model's fetchLoveCodeInfo, so loading and result handling happen
 * there.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View

internal class FetchLoveCodeClickListener(
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.phoneBarcodeViewModel.fetchLoveCodeInfo()
    }

}
