/*
 * Handles the submit click for two screens chosen by type. Type 0 validates the
 * EditInvoiceFragment form and sends a QR code or traditional invoice edit to
 * InvoiceDetailViewModel; any other type calls goBack on a BookContentFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent.BookContentFragment

class InvoiceSubmitListener(private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts throw ClassCastException if type and fragment do not match.
        when (type) {
            0 -> {
                (fragment as EditInvoiceFragment).run {
                    val viewModel = viewModel

                    binding.run {
                        val date = dateDisplay
                        val amount = amountInput
                        val number = randomNumberInput
                        val prefix = prefixInput
                        val invNum = numberInput
                        // Each failed check calls validateInputs and stops the submit. The checks
                        // are an empty date, a prefix shorter than 2, a number shorter than 8,
                        // and, for invoiceType 0 only, a random code shorter than 4.
                        if (date.text.isEmpty()) {
                            validateInputs()
                        } else {
                            if (prefix.text.length < 2 || invNum.text.length < 8) {
                                validateInputs()
                            } else {
                                if (invoiceType == 0 && number.text.length < 4) {
                                    // qr code 不可以隨機碼沒填
                                    validateInputs()
                                } else {
                                    // With no invoiceInfo, id 0 is sent.
                                    val id = invoiceInfo?.invId ?: 0L
                                    // Prefix "AB" and number "12345678" give "AB12345678".
                                    val invoiceNumber = "${prefix.text}${invNum.text}"

                                    // An invoiceType other than 0 or 1 passes validation but sends
                                    // nothing.
                                    if (invoiceType == 0) {
                                        (viewModel.value as InvoiceDetailViewModel).apply { editQrCodeInvoice(id, invoiceNumber, dateText, number.text.toString(), false) }
                                    } else if (invoiceType == 1) {
                                        // An empty amount becomes 0; non-numeric text makes toLong
                                        // throw NumberFormatException.
                                        val invoiceAmount = amount.text.toString().run { if (this.isNotEmpty()) toLong() else 0L }
                                        (viewModel.value as InvoiceDetailViewModel).apply {
                                            val com = commentInput.text.toString()
                                            val comment = if (com.isEmpty()) "" else com
                                            editTraditionInvoice(id, invoiceNumber, dateText, comment, invoiceAmount, false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (fragment as BookContentFragment).goBack()
            }
        }
    }
}
