/*
 * Handles the submit tap on the in-process carrier screen. It reads the phone number and verify
 * code from the fragment and asks the view model for the carrier code result, passing false as the
 * last argument. It does nothing unless both values are non-empty.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import android.widget.TextView

class CarrierApplyInProcessSubmitListener(
    private val fragment: CarrierApplyInProcessFragment,
    private val textView: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            val phoneNumber = phoneNumber
            val verifyCode = verifyCode
            if (!phoneNumber.isNullOrEmpty() && !verifyCode.isNullOrEmpty()) {
                viewModel.getGeneralCarrierCodeResult(textView.context, phoneNumber, verifyCode, false)
            }
        }
    }
}
