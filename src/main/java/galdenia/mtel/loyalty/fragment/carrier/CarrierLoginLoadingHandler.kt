/*
 * Shows the login barcode screen's loading indicator for true and hides it for false, setting
 * VISIBLE or GONE alongside show() and hide(). A null value fails the Boolean cast.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View

class CarrierLoginLoadingHandler(val fragment: CarrierApplyLoginBarcodeFragment) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        val isLoading = result as Boolean
        with(fragment.binding.loadingIndicator) {
            visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                show()
            } else {
                hide()
            }
        }
        return Unit
    }
}
