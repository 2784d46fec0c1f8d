package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import android.view.View
import app.databinding.ButtonCardBinding

/**
 * Hides the notification reminder on tap.
 *
 * When tapped, hides the reminder view of [binding] and, if the host
 * [InvoiceDetailFragment] has an activity, writes the
 * `is_notification_hint_forbidden` flag.
 *
 * @param binding The [ButtonCardBinding] containing the reminder view to hide
 * @param fragment The host [InvoiceDetailFragment]
 */
class NotificationHintClickListener(
    private val binding: ButtonCardBinding,
    private val fragment: InvoiceDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Hidden even without a context. In that case the flag is not written, so only this view
        // stays hidden.
        binding.clNotificationReminder.visibility = View.GONE
        fragment.context?.let { activity ->
            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit().putBoolean("is_notification_hint_forbidden", true).apply()
        }
    }
}
