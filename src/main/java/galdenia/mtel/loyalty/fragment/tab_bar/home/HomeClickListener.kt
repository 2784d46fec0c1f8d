/*
 * Dispatches view clicks by kind. Kind 0 treats target as a QrCodeManualFragment and opens a date
 * picker that starts on today's date. Any other kind treats target as a CustomLottieAnimationView,
 * logs a select-content event and stops the animation if the view is visible and running. The
 * target is cast on every click, so a kind that does not match its target throws a
 * ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import java.util.Calendar

class HomeClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = target as QrCodeManualFragment
                val calendar = Calendar.getInstance()
                val dpd = DatePickerDialog2(
                    target.requireContext(),
                    QrCodeDateSetListener(target),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                val datePicker = dpd.datePicker
                dpd.setOnShowListener(DatePickerDialogShowListener(dpd, target, datePicker))
                // Capping maxDate at the current time stops future dates from being picked, and it
                // is set before show() so the dialog opens with the limit already in place.
                datePicker.maxDate = System.currentTimeMillis()
                dpd.show()
            }

            else -> {
                val target = (target as CustomLottieAnimationView)
                SelectContentLogger.logSelectContent("餵食全版動畫", "點擊skip")
                if (target.visibility == View.VISIBLE && target.isAnimating) {
                    target.cancelAnimation()
                }
            }
        }
    }
}
