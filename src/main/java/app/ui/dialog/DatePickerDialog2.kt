/*
 * Shows an inflated DatePicker in an alert dialog with OK and Cancel buttons. OK reports the
 * picker's current date to the listener, and the date is saved to and restored from the dialog's
 * instance state.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import com.ibotta.android.support.pickerdialogs.R

class DatePickerDialog2 @JvmOverloads constructor(
  context: Context,
  val listener: DatePickerDialog2.OnDateSetListener,
  year: Int,
  month: Int,
  dayOfMonth: Int
) : AlertDialog(context, DATEPICKER_THEME),
  DialogInterface.OnClickListener,
  DatePicker.OnDateChangedListener {
  val datePicker: DatePicker

  interface OnDateSetListener {
    fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
  }

  init {
    val context = getContext()
    val inflater = LayoutInflater.from(context)
    datePicker = inflater.inflate(R.layout.view_date_picker, null) as DatePicker
    // Sets the starting date and registers this dialog to hear date changes.
    datePicker.init(year, month, dayOfMonth, this)
    setView(datePicker)
    setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
    setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
  }

  override fun onClick(dialog: DialogInterface, which: Int) {
    when (which) {
      BUTTON_POSITIVE -> {
        if (listener != null) {
          // Clearing focus lets a value still being typed into the picker be applied before the
          // date is read; month is zero-based, as DatePicker reports it.
          datePicker.clearFocus()
          listener.onDateSet(
            datePicker,
            datePicker.year,
            datePicker.month,
            datePicker.dayOfMonth
          )
        }
      }
      BUTTON_NEGATIVE -> cancel()
    }
  }

  override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
    datePicker.init(year, month, day, this)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // A missing key reads as 0.
    val year = savedInstanceState.getInt(YEAR)
    val month = savedInstanceState.getInt(MONTH)
    val day = savedInstanceState.getInt(DAY)
    datePicker.init(year, month, day, this)
  }

  override fun onSaveInstanceState(): Bundle {
    val bundle = super.onSaveInstanceState()
    datePicker.apply {
      // Inside apply, year, month and dayOfMonth are the picker's own properties.
      bundle.putInt(YEAR, year)
      bundle.putInt(MONTH, month)
      bundle.putInt(DAY, dayOfMonth)
    }
    return bundle
  }

  private companion object {
    private const val DATEPICKER_THEME = galdenia.mtel.loyalty.R.style.DatePickerDialogTheme

    /**
     * Save and restore both use these keys, so the two must stay in step.
     */
    private const val YEAR = "year"
    private const val MONTH = "month"
    private const val DAY = "day"
  }
}
