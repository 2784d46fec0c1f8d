/*
 * Opens a date picker for the traditional manual invoice form, starting at today and limited to
 * today.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.ui.dialog.DatePickerDialog2
import java.util.Calendar

class TraditionDateClickListener(private val fragment: TraditionManualFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cal = Calendar.getInstance()
        val listener = TraditionDateListener(fragment)
        DatePickerDialog2(
            fragment.context, listener,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        ).apply {
            val picker = datePicker
            // DatePickerShowListener2 styles the buttons and pickers, and TraditionDateListener
            // receives the chosen date.
            setOnShowListener(DatePickerShowListener2(this@apply, fragment, picker))
            // maxDate is set before show so future dates cannot be picked.
            picker.maxDate = System.currentTimeMillis()
            show()
        }
    }
}
