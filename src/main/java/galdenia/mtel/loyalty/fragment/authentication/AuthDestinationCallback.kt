/*
 * Chooses where the user goes when the notification permission request returns, and the granted
 * flag plays no part in it. A carrier-apply destination in the view model is taken first.
 * Otherwise a stored phone barcode sends the user to the main screen, and an empty one falls back
 * to carrier apply.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs

class AuthDestinationCallback(
    private val fragment: NotificationRequestFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // A detached fragment has no context, so nothing starts; this check also backs the
        // non-null assertion below.
        if (fragment.context == null) {
            return
        }

        when (fragment.viewModel.getAuthTransferDestination()) {
            AuthenticationViewModel.AuthTransferDestination.CARRIER_APPLY -> {
                fragment.openCarrierApply()
                return
            }
            else -> {}
        }

        val barcode = AppPrefs.getPhoneBarcode(fragment.context!!)
        if (barcode.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putInt("event", 1)
            bundle.putString("page", "A01")
            fragment.startActivity(
                Intent(
                    fragment.context,
                    MainActivity::class.java
                ).putExtras(bundle)
            )
            // Finishing the host removes the authentication activity from the back stack behind
            // the main screen.
            fragment.activity?.finish()
        } else {
            fragment.openCarrierApply()
        }
    }
}
