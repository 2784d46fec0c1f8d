/*
 * Runs one of two actions chosen by cd. Code 0 hides the widget as a ConstraintLayout. Any other
 * code stores the current time as the terms-agree time in AppPrefs, shows it in a toast and
 * dismisses the widget as a DelayedCheckListener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import galdenia.mtel.loyalty.widgets.dialog.DelayedCheckListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConsentActionRunnable(
    private val widget: KeyEvent.Callback,
    private val cd: Int
) : Runnable {
    override fun run() {
        when(cd){
            // The cast throws ClassCastException if the widget is not a ConstraintLayout.
            0 -> (widget as ConstraintLayout).visibility = View.GONE
            else -> {
                val self = widget as DelayedCheckListener
                // The time is formatted with the TYPE_YMDHMSZ pattern under the default locale.
                val sdf = SimpleDateFormat(DateType.TYPE_YMDHMSZ.format, Locale.getDefault())
                val nowString = sdf.format(Date())
                AppPrefs.setTermsAgreeTime(self.context, nowString)
                // The toast reads the stored value back instead of using nowString.
                showMessageToast(self.context, "\u5df2\u8a18\u4e0b\u540c\u610f\u6642\u9593\uff1a\n" +
                        AppPrefs.getTermsAgreeTime(self.context))
                self.dismiss()
            }
        }
    }
}
