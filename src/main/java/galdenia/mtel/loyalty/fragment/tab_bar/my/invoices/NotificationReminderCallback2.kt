/*
 * Acts as an activity-result callback that shows the notification reminder when the Boolean result
 * is false, and as a future resolver that stores the completer on the target.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.activity.result.ActivityResultCallback
import futures.FutureHolder

class NotificationReminderCallback2(private val target: Any) : ActivityResultCallback<Any>,
    CallbackToFutureAdapter.Resolver<Any> {
    override fun onActivityResult(p0: Any) {
        // Both casts throw ClassCastException if target or result have other types.
        val t = target as InvoiceDetailFragment
        val r: Boolean = p0 as Boolean
        t.binding.layoutNotificationReminder.clNotificationReminder.visibility =
            if (!r) View.VISIBLE else View.GONE
    }

    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any>): Any {
        (target as FutureHolder.NFT3DAnimator).completer = p0
        // The returned string serves only as the resolver's debug label.
        return "SettableFuture hashCode: ${target.hashCode()}"
    }
}
