package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import app.databinding.ButtonCardBinding

class NotificationReminderClickListener(
    private val binding: ButtonCardBinding,
    private val fragment: HandInputInvoiceDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.clNotificationReminder.visibility = View.GONE
        // When mActivity is null this call is skipped, so only the view is hidden.
        fragment.hostActivity?.let { it.getSharedPreferences(it.packageName, 0).edit().putBoolean("is_notification_hint_forbidden", true).apply() }
    }
}
