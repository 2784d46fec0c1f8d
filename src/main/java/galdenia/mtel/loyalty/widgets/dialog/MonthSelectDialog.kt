package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month picker of the NFT card detail: selectedDate holds the chosen month as "yyyy/MM" when the
 * dialog closes.
 */
class MonthSelectDialog(context: Context) : BaseDialog(context, false) {
    @JvmField
    var selectedDate: String = formatMonthOffset(0)

    companion object {
        /** The month offset months from now, e.g. 0 is this month and -1 the month before. */
        @JvmStatic
        fun formatMonthOffset(offset: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, offset)
            return SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(calendar.time)
        }
    }
}
