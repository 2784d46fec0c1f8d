/*
 * Hides the notification reminder card when the activity result is true, and shows it for false or
 * null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.activity.result.ActivityResultCallback

class NotificationReminderCallback(
    private val fragment: HandInputInvoiceDetailFragment
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // The cast accepts null but throws if the result is a non-Boolean value.
        val isForbidden = result as Boolean?
        val binding = fragment.binding
        binding.notificationReminder.clNotificationReminder.visibility =
            if (isForbidden == true) View.GONE else View.VISIBLE
    }
}
