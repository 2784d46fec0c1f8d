/*
 * Applies a date chosen in the picker to the manual QR-code form. It shows the date, stores it on
 * the fragment and clears the date error styling.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import android.widget.DatePicker
import galdenia.mtel.loyalty.R
import app.ui.dialog.DatePickerDialog2
import androidx.core.content.ContextCompat
import java.util.Locale

internal class QrCodeDateSetListener(
    private val fragment: QrCodeManualFragment
) : DatePickerDialog2.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Throws if the fragment's binding is already null when the date is set.
        val binding = fragment.binding!!
        val tvDate = binding.invoiceDateText
        // DatePicker months start at 0, hence month + 1. For example, year Y, month 0 and day 5
        // show Y/01/05 and store Y-01-05.
        tvDate.text = String.format(Locale.getDefault(), "%s/%02d/%02d", year, month + 1, dayOfMonth)
        tvDate.setTextColor(ContextCompat.getColor(tvDate.context, R.color.n800))
        fragment.invoiceDate =
            String.format(Locale.getDefault(),"%s-%02d-%02d", year, month + 1, dayOfMonth)
        binding.tvDateInputError.visibility = View.INVISIBLE
        binding.dateInputBackground.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.n400
            )
        )
        // The error line ends up GONE and takes no space, overriding the INVISIBLE set above.
        binding.tvDateInputError.visibility = View.GONE
    }
}
