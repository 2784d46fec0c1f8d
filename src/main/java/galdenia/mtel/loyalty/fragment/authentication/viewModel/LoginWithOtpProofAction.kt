/*
 * Completes an OTP-proof login by exchanging the verification id, invite code and cached deep link
 * URL for tokens, then storing them on the IO dispatcher. It then logs the open-app event and
 * saves the phone number. If agreement to terms was left pending, it clears that cache and submits
 * the agreement in a separate coroutine. Known OAuth failures are logged under event names, every
 * exception goes to errorLiveData, and loading is cleared on every path.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.OAuthApiErrorException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoginWithOtpProofAction(
    private val model: AuthenticationViewModel,
    private val verificationId: String,
    private val inviteCode: String
) {

    suspend operator fun invoke() {
        try {
            val loginWithOtpProofResponse = model.tokenRepository
                .loginWithOtpProof(
                    verificationId, inviteCode, AppPrefs.getDeepLinkUrl(model.context)
                )
            // Storage finishes before the later steps, so AgreeTermsAction reads the new member id
            // from AppPrefs.
            withContext(model.ioDispatcher) {
                SyncLocalAuthDataAction(loginWithOtpProofResponse, model).invoke()
            }
            model.logMemberOpenAppEvent()

            AppPrefs.getPrefs(model.context).edit()
                .putString("phone_number", model.phoneNumber)
                .apply()

            //同意條款功能
            val needAgreeTermInfo = AppPrefs.getTermsInfo(model.context)
            if (needAgreeTermInfo != null) {
                AppPrefs.setTermsInfo(model.context, null)   //清空條款
                // Read before clearing so the cached time reaches AgreeTermsAction; the log below
                // reads the cleared value, so it normally shows the fallback text.
                val cachedAgreeCmsTermTime = AppPrefs.getTermsAgreeTime(model.context)
                AppPrefs.setTermsAgreeTime(model.context, "")   //清空現在在快取的時間
                model.context?.logMessage(
                    "條款資訊已清單，" +
                        "條款內容: $needAgreeTermInfo\n" +
                        "時間已清空，暫存時間為：" +
                        "${AppPrefs.getTermsAgreeTime(model.context).ifEmpty { "無記錄" }}"
                )
                // Launched, not awaited, so login success neither waits on nor fails from the
                // terms call; AgreeTermsAction retries on its own.
                model.viewModelScope.launch {
                    AgreeTermsAction(
                        model,
                        needAgreeTermInfo.termsOfServiceId,
                        cachedAgreeCmsTermTime
                    ).invoke()
                }
            }

            model.context?.let {
                it.getSharedPreferences(it.packageName, Activity.MODE_PRIVATE)
                    .edit()
                    .putBoolean("NEED_SHOW_LAST_3_WINNING_INTRO", true)
                    .apply()
            }

            model.loginSuccess.value = true
        } catch (e: Exception) {
            // Only these four exception types map to an event name; any other yields null and logs
            // no event, yet still reaches errorLiveData.
            when (e) {
                is OAuthApiErrorException.ApiErrorException -> {
                    //登入失敗: 4000
                    "otpProofLogin4000Fail"
                }
                is OAuthApiErrorException.OAuthUnauthorizedException -> {
                    //登入失敗: 401
                    "otpProofLogin4010Fail"
                }
                is OAuthApiErrorException.OAuthConflictException,
                is OAuthApiErrorException.ServerErrorException -> {
                    // 登入失敗: DB Failed
                    "otpProofLoginDBFail"
                }
                else -> null
            }?.let {
                model.logEvent(it)
            }
            model.errorLiveData.value = e
        } finally {
            model.loading.value = false
        }
    }

}
