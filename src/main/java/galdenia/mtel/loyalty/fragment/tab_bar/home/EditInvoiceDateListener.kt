/*
 * Handles a date picked for an invoice being edited. It writes the date into the fragment's
 * binding in two formats, clears the hint and the error state, and enables the submit button.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.R
import java.util.Locale

class EditInvoiceDateListener(private val fragment: EditInvoiceFragment) :
    DatePickerDialog2.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        fragment.run {
            binding.run {
                // month is zero-based and both parts are padded to two digits: month 0 and day 7
                // give "01" and "07", shown with slashes here and stored with dashes in dateText.
                val selectDate = "$year/${String.format(Locale.getDefault(), "%02d", month + 1)}/${String.format(Locale.getDefault(), "%02d", dayOfMonth)}"
                dateDisplay.text = selectDate
                dateText = "$year-${String.format(Locale.getDefault(), "%02d", month + 1)}-${String.format(Locale.getDefault(), "%02d", dayOfMonth)}"
                tvDateHint.visibility = View.INVISIBLE
                // Recolouring the divider and hiding the error undo the error state that
                // validateInputs may have set.
                dateDivider.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.picker_text))
                tvDateInputError.visibility = View.GONE

                // enable submit button
                submitButton.isEnabled = true
            }
        }
    }
}
