/*
 * Updates the permission notice, its action text and the campaign list block from a boolean
 * result.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import callback.ResultCallback
import galdenia.mtel.loyalty.R

class NiqNotificationPermissionObserver(
    val fragment: NIQNotYetExploreFragment
) : ResultCallback {
    override fun onChanged(it: Any?) {
        // Throws if the value is null or not a Boolean.
        val it = it as Boolean
        fragment.binding.tvNotificationPermission.visibility = if (it) View.GONE else View.VISIBLE
        // False shows the open text, and true shows the close text.
        fragment.binding.tvPermissionAction.text = if (!it) {
            fragment.getString(R.string.niq_notification_permission_text_open)
        } else {
            fragment.getString(R.string.niq_notification_permission_text_close)
        }
        // clHasItem shows only while the notice is visible and campaignsLive holds a non-empty
        // collection. A null list counts as empty, so a true result always hides it.
        fragment.binding.clHasItem.visibility =
            if (fragment.binding.tvNotificationPermission.visibility == View.VISIBLE) {
                if ((fragment.viewModel.campaignsLive.value as Collection<*>?).isNullOrEmpty()) View.GONE else View.VISIBLE
            } else View.GONE
    }
}
