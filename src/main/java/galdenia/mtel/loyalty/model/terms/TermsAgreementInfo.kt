/*
 * Carries one terms-of-service record read from JSON, and can pass between Android components
 * because it is Parcelable. All three TA getters switch on the same two serviceType values and
 * return an empty string for any other value.
 */
package galdenia.mtel.loyalty.model.terms

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class TermsAgreementInfo(
    @SerializedName("is_agreed")   val isAgreed: Boolean,
    @SerializedName("terms_of_service_id")   val termsOfServiceId: Int,
    @SerializedName("service_type")   val serviceType: String,
    @SerializedName("terms_html")   val termsHtml: String
) : Parcelable{
    /**
     * 取得 TA 的channel
     */
    val TAChannel: String
        get() {
            // The match is exact: "carrier_user_terms" gives "carrierterms", and any unknown type
            // falls through to the empty string.
            return when (serviceType) {
                "user_terms" -> {
                    "terms"
                }
                "carrier_user_terms" -> {
                    "carrierterms"
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * 取得 TA 的 單點事件name
     */
    val TAClickEvent: String
        get() {
            // The branches are the same as in TAChannel, and each result is that channel name with
            // "Click" appended.
            return when (serviceType) {
                "user_terms" -> {
                    "termsClick"
                }
                "carrier_user_terms" -> {
                    "carriertermsClick"
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * 取得 TA 的 瀏覽事件name
     */
    val TAShowEvent: String
        get() {
            // The branches are the same again, with "Shown" appended to the channel name.
            // Supporting a new serviceType means editing all three getters.
            return when (serviceType) {
                "user_terms" -> {
                    "termsShown"
                }
                "carrier_user_terms" -> {
                    "carriertermsShown"
                }
                else -> {
                    ""
                }
            }
        }
}
