/*
 * Calls the terms-agreement endpoint for the stored member id and counts attempts in the view
 * model's shared agreeTermsRetryCount. On an exception it launches a fresh instance in
 * viewModelScope, so each failure adds one attempt. Once the count passes 3 the call is skipped.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.method.api.AppPrefs
import java.util.Objects
import kotlinx.coroutines.launch

/** 同意條款api，進入此方法後3次內會循環api直到成功為主 */
internal class AgreeTermsAction(private val model: AuthenticationViewModel,
                                private val termsId: Int,
                                private val time: String) {
    suspend operator fun invoke() {
        try {
            model.agreeTermsRetryCount++
            if (model.agreeTermsRetryCount <= 3) {
                val memberId = AppPrefs.getMemberId(model.context)
                model.authenticationRepository.agreeTerms(memberId, termsId, time)
                model.context!!.logMessage("條款同意api呼叫成功")
            }
            // Reached after success and after the skipped fourth attempt, so a later agreement
            // starts counting from zero.
            model.agreeTermsRetryCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
            Objects.toString(Unit)
            model.viewModelScope.launch {
                AgreeTermsAction(model, termsId, time).invoke()
            }
        }
    }
}
