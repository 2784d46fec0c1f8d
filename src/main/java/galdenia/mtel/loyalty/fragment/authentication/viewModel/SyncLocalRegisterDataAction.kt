/*
 * Marks the user as registered in AppPrefs and, when a context is available, stores a fixed
 * version string under registeredVersion in private shared preferences.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import android.content.Context
import galdenia.mtel.loyalty.fragment.authentication.SharedPrefUtils
import galdenia.mtel.loyalty.method.api.AppPrefs

internal class SyncLocalRegisterDataAction(private val model: AuthenticationViewModel) {

    suspend operator fun invoke() {
        AppPrefs.setRegistered(model.context, true)
        model.context?.let {
            SharedPrefUtils.putStringPref(
                it, Context.MODE_PRIVATE, "registeredVersion",
                "4.19.0"
            )
        }
    }

}
