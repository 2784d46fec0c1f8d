package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the notification permission request on the invoice detail screen.
 */
class PermissionResultCallback(val fragment: InvoiceDetailFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // Granted hides the notification reminder card; on denial it stays for the next tap.
        if (result) {
            fragment.binding.notificationCard.contentLayout.visibility = View.GONE
        }
    }
}
