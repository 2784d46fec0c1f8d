/*
 * Gson-mapped terms-of-service text as HTML, with the id of that terms entry.
 */
package galdenia.mtel.loyalty.model.policy

import com.google.gson.annotations.SerializedName

data class TermsInfo(
    @SerializedName("terms_html")
    val termHtml: String,
    @SerializedName("terms_of_service_id")
    val termsOfServiceId: Int

)
