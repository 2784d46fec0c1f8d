/*
 * Submits a manual traditional invoice. It validates the date, prefix and number, then passes the
 * combined number, offline flag, comment and random code to the fragment's view model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.databinding.ManualInvoiceBinding
import galdenia.mtel.loyalty.method.api.AppPrefs

class ManualInvoiceSubmitListener(
    private val binding: ManualInvoiceBinding,
    private val fragment: TraditionManualFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.dateInput.text.isEmpty()) {
            fragment.validateInputs()
        } else {

            // A prefix shorter than 2 or a number shorter than 8 sends the user back to
            // validation.
            if (binding.prefixInput.text.length < 2 || binding.numberInput.text.length < 8) {
                fragment.validateInputs()
            } else {
                // The offline value is later unwrapped with !!, so a null here throws.
                val offline = AppPrefs.isOfflineMode(fragment.context)

                // The values to send are read from fragment.getBinding(), not from the binding
                // given to the constructor.
                fragment.getBinding().run {
                    val number = randomNumberInput
                    val invNum = "${prefixInput.text}${numberInput.text}"
                    val comment = commentInput.text.toString().ifEmpty { "" }
                    // An empty random code is sent as 0; non-digit text makes toInt throw.
                    val random = number.text.toString().run { if (isEmpty()) 0 else toInt() }

                    fragment.viewModel.traditionInvoiceManualInput(
                        fragment.context,
                        invNum,
                        fragment.invoiceNumber,
                        offline!!,
                        comment,
                        random
                    )
                }
            }
        }
    }
}
