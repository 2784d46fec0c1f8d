/*
 * Styles a DatePickerDialog2 when it appears. onShow colors the positive and negative buttons with
 * R.color.picker_text, then looks up each name in TimeUnits.timeUnits as an android system id
 * inside the date picker. It passes every NumberPicker found to the imported tint helper.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import app.config.TimeUnits
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setNumberPickerTextColor as tintPickerText

class DatePickerShowListener2(
    private val dialog: DatePickerDialog2,
    private val fragment: TraditionManualFragment,
    private val datePicker: DatePicker?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The buttons are taken from the dialog given to the constructor; the onShow parameter is
        // not used.
        val resolvedColor = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        resolvedColor.setTextColor(ContextCompat.getColor(fragment.context, R.color.picker_text))

        val negative = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setTextColor(ContextCompat.getColor(fragment.context, R.color.picker_text))

        TimeUnits.timeUnits
            .forEach { unit ->
                val id: Int = Resources.getSystem().getIdentifier(unit, "id", "android")
                val picker: NumberPicker? = datePicker?.findViewById(id)
                picker?.run {
                    tintPickerText(picker)
                }
            }
    }
}
