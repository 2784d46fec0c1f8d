/*
 * Starts fetching love-code info on the phone barcode view model when the view is clicked, with
 * failures sent to its exceptionHandler.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoveCodeFetchClickListener(
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vm = fragment.phoneBarcodeViewModel
        vm.viewModelScope.launch(vm.exceptionHandler) {
            vm.fetchLoveCodeInfo()
        }
    }
}
