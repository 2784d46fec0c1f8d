/*
 * Adapter for requestTermsAgreement: ServiceFactoryHelper.create maps the ApiResponse to
 * TermsAgreementInfo, given the offline flag and the "apiResponse" key.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import network.ApiResponse

internal object TermsAgreementResponseParser : (ApiResponse<*>, Boolean) -> Any? {
    override fun invoke(apiResponse: ApiResponse<*>, isOffline: Boolean): Any? {
        return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", TermsAgreementInfo::class.java)
    }
}
