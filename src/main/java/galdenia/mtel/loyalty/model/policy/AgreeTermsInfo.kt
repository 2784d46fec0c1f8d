/*
 * Gson-mapped record of which terms-of-service entry a user agreed to, and when.
 */
package galdenia.mtel.loyalty.model.policy

import com.google.gson.annotations.SerializedName

data class AgreeTermsInfo(
    @SerializedName("terms_of_service_id")
    val termsOfServiceId: Int,
    @SerializedName("agreed_at")
    val agreedAt: String
)
