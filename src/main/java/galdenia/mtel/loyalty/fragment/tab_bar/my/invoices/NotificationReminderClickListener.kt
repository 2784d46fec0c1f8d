/*
 * On click, hides the reminder card and stores is_notification_hint_forbidden as true in the host
 * activity's private preferences named after its package.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import android.view.View
import app.databinding.ButtonCardBinding

class NotificationReminderClickListener(
    private val binding: ButtonCardBinding,
    private val fragment: HandInputInvoiceDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.clNotificationReminder.visibility = View.GONE
        // With no host activity the card still hides, but nothing is stored.
        fragment.hostActivity?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("is_notification_hint_forbidden", true).apply() }
    }
}
