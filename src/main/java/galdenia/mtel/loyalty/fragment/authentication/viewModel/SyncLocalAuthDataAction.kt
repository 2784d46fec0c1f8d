/*
 * Persists a login response to local preferences: member id, registration flag, card number as
 * phone barcode, registered time, both tokens, and an absolute expiry time for each token. Returns
 * the same response object.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import android.app.Activity
import android.content.Context
import galdenia.mtel.loyalty.fragment.authentication.SharedPrefUtils
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.authentication.LoginWithOtpProofResponse

internal class SyncLocalAuthDataAction(
    private val response: LoginWithOtpProofResponse, private val model: AuthenticationViewModel
) {
    suspend operator fun invoke(): LoginWithOtpProofResponse {
        val newMemberId = response.memberId
        AppPrefs.setMemberId(model.context, newMemberId)

        val isRegister = response.isRegister
        AppPrefs.setRegistered(model.context, isRegister)

        val cardNo = response.cardNo
        AppPrefs.setPhoneBarcode(model.context, cardNo)

        val registeredTime = response.registeredTime
        AppPrefs.getPrefs(model.context).edit()
            .putString("REGISTERED_TIME", registeredTime)
            .apply()

        val refreshToken = response.refreshToken
        // Token writes need a non-null context and are silently skipped without one, while the
        // AppPrefs calls take the nullable context directly.
        model.context?.let {
            SharedPrefUtils.putStringPref(it, Context.MODE_PRIVATE, "RefreshToken", refreshToken)
        }

        val accessToken = response.accessToken

        model.context?.let {
            SharedPrefUtils.putStringPref(it, Context.MODE_PRIVATE, "AccessToken", accessToken)
        }

        // Turns the expiry in seconds into an absolute epoch-millisecond deadline, e.g. expiresIn
        // 3600 stores now plus 3,600,000 ms; 1000L keeps the product in Long arithmetic.
        val accessTokenRefreshTime = System.currentTimeMillis() + (response.expiresIn * 1000L)
        model.context?.let {
            it.getSharedPreferences(it.packageName, Activity.MODE_PRIVATE)
                .edit()
                .putLong("ATRefreshTime", accessTokenRefreshTime)
                .apply()
        }
        val refreshTokenRefreshTime =
            System.currentTimeMillis() + (response.refreshExpiresIn * 1000L)
        model.context?.let {
            it.getSharedPreferences(it.packageName, Activity.MODE_PRIVATE)
                .edit()
                .putLong("RTRefreshTime", refreshTokenRefreshTime)
                .apply()
        }
        // Flags the journey coupon to show only when the response marks the member as not
        // registered.
        if (!response.isRegister) {
            AppPrefs.setJourneyCouponShow(model.context, true)
        }
        return response
    }
}
