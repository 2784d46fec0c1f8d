/*
 * Applies a chosen date to the traditional manual invoice form. It shows the date as
 * year/month/day and stores a dashed year-month-day form in the fragment's invoiceNumber. It also
 * hides the date hint and error and resets the underline color.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.R
import java.util.Locale

class TraditionDateListener(val fragment: TraditionManualFragment) :
    DatePickerDialog2.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        val binding = fragment.getBinding()
        // DatePicker months are zero-based, so month + 1 is shown; month 0 and day 5 give "/01/05"
        // after the year.
        binding.tvDate.setText(String.format(Locale.getDefault(), "%s/%02d/%02d", year, month + 1, dayOfMonth))
        fragment.invoiceNumber = String.format(Locale.getDefault(), "%s-%02d-%02d", year, month + 1, dayOfMonth)
        binding.tvDateHint.visibility = View.INVISIBLE
        binding.vDateLine.setBackgroundColor(ContextCompat.getColor(fragment.context, R.color.colorLightGrey))
        binding.tvDateInputError.visibility = View.GONE
    }
}
