/*
 * Checks the manual QR invoice form on submit. It builds the invoice number and submits only when
 * the date is set, the prefix and number are long enough, and the random number has at least 4
 * characters. Otherwise it calls the fragment's validateInputs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.databinding.QrCodeManualBinding
import java.util.Locale

class ManualSubmitClickListener(val binding: QrCodeManualBinding, val fragment: QrCodeManualFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val invDateText = binding.tvInvDate
        val invNumberInput = binding.etInvNumber // 8-character number part
        val invPrefixInput = binding.etInvPrefix // 2-character prefix, upper-cased

        when {
            invDateText.text.isEmpty() -> fragment.validateInputs()
            invPrefixInput.text.length < 2 || invNumberInput.text.length < 8 -> fragment.validateInputs()
            binding.etRandomNum.text.length < 4 -> fragment.validateInputs()
            else -> {
                // Example: prefix "ab" and number "12345678" give "AB12345678".
                fragment.invoiceNumber = invPrefixInput.text.toString().uppercase(Locale.getDefault()) + invNumberInput.text
                fragment.submitInput(false)
            }
        }
    }
}
