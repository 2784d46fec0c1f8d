/*
 * When the date picker dialog appears, sets the n400 colour from the fragment's context on its
 * positive and negative buttons. It then looks up each Android system id named in
 * TimeUnits.timeUnits inside the dialog's DatePicker and tints each NumberPicker it finds there.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.DatePicker
import android.widget.NumberPicker
import app.config.TimeUnits
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setNumberPickerTextColor as tintPickerText
import app.ui.dialog.DatePickerDialog2
import androidx.core.content.ContextCompat

internal class DatePickerDialogShowListener(
    private val dialog: DatePickerDialog2,
    private val fragment: QrCodeManualFragment,
    private val datePicker: DatePicker?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.n400))

        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.n400))

        // Each name is resolved against the android package at runtime. A name with no match, a
        // null DatePicker or a view that is not found leaves that unit untouched.
        TimeUnits.timeUnits.forEach { unit ->
            val identifier = Resources.getSystem().getIdentifier(unit, "id", "android")
            val picker = datePicker?.findViewById<NumberPicker>(identifier)
            picker?.let {
                tintPickerText(it)
            }
        }
    }
}
