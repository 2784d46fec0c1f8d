/*
 * Gson model for one banner entry, mapping snake_case JSON keys onto Kotlin properties. Getters
 * derive values from the raw fields: stayTime applies a default, the two button getters turn the
 * optional AdButton objects back into JSON strings, and isFullCoverAd and isNewUrlAd sort the ad
 * by adType and webViewUrl. The companion holds string codes for ad types and ad styles.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * adsStyleType, html and webViewUrl are the only var fields, so only they can be reassigned after
 * parsing.
 */
data class BannerInfo(
    @SerializedName("ads_id")
    val adsId: Int,
    @SerializedName("ad_type")
    val adType: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("banner_comment")
    val bannerComment: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("isNotShowNextTimeAd")
    val isNotShowNextTimeAd: Boolean,
    @SerializedName("event")
    val event: Int,
    @SerializedName("stay_time")
    private val _stayTime: Int,
    @SerializedName("act_transfer")
    val actTransfer: Any,
    @SerializedName("first_button")
    val firstButton: AdButton?,
    @SerializedName("second_button")
    val secondButton: AdButton?,
    @SerializedName("ads_style_id")
    val adsStyleId: Int,
    @SerializedName("ads_style_type")
    var adsStyleType: String,
    @SerializedName("html")
    var html: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("ad_description")
    val adDescription: String,
    @SerializedName("terms_of_service_id")
    val termsOfServiceId: Int,
    @SerializedName("reminder_freq_in_days")
    val reminderInDays: Int,
    @SerializedName("webview_url")
    var webViewUrl: String
) {
    // A stay time of 0 falls back to 5000
    val stayTime: Int
        get() {
            // Any nonzero value passes through unchanged, negatives included; a value of 3000
            // stays 3000.
            return when (_stayTime) {
                0 -> 5000
                else -> _stayTime
            }
        }

    val firstButtonJson: String
        get() {
            // A missing button gives an empty string rather than the text "null" that Gson would
            // write for null.
            if (firstButton == null) {
                return ""
            } else {
                return Gson().toJson(firstButton)
            }
        }

    /**
     * Follows the same rule as firstButtonJson: null gives "", and otherwise a new Gson serializes
     * the button together with its raw actTransfer.
     */
    val secondButtonJson: String
        get() {
            if (secondButton == null) {
                return ""
            } else {
                return Gson().toJson(secondButton)
            }
        }

    /**
     * This tests adType, not adsStyleType. AD_STYLE_TYPE_FULL_COVER and AD_TYPE_FULL_COVER both
     * equal "fullCover", so either constant gives the same result.
     */
    val isFullCoverAd: Boolean
        get() = adType == AD_STYLE_TYPE_FULL_COVER

    /**
     * Gson fills fields by reflection and can leave this declared non-null String as null, so
     * isNullOrEmpty treats both null and "" as false.
     */
    val isNewUrlAd: Boolean
        get() = !webViewUrl.isNullOrEmpty()

    /**
     * Every INV_AD_TYPE code has a multi counterpart except INV_AD_TYPE_NIQ_BARCODE and
     * INV_AD_TYPE_EXTRA_BONUS.
     */
    companion object {
        const val INV_AD_TYPE_VOUCHER: String = "voucher"
        const val INV_AD_TYPE_VOUCHER_MULTI: String = "multiVoucher"
        const val INV_AD_TYPE_GUESS: String = "guess"
        const val INV_AD_TYPE_GUESS_MULTI: String = "multiGuess"
        const val INV_AD_TYPE_ADDRESS: String = "address"
        const val INV_AD_TYPE_ADDRESS_MULTI: String = "multiAddress"
        const val INV_AD_TYPE_ACT_UNFINISH: String = "act_unfinish_remind"
        const val INV_AD_TYPE_ACT_UNFINISH_MULTI: String = "multi_act_unfinish_remind"
        const val INV_AD_TYPE_MALL_DRAW: String = "mallDraw"
        const val INV_AD_TYPE_MALL_DRAW_MULTI: String = "multiMallDraw"
        const val INV_AD_TYPE_NIQ_BARCODE: String = "pnCampaign"
        const val INV_AD_TYPE_EXTRA_BONUS: String = "actExtraBonusVoucher"

        const val AD_STYLE_TYPE_BOTTOM_POPUP = "bottom_popup"
        const val AD_STYLE_TYPE_FULL_COVER = "fullCover"
        const val AD_STYLE_TYPE_TERMS = "terms"
        const val AD_STYLE_TYPE_WHITE_BG = "white_bg"
        const val AD_STYLE_TYPE_TRANSPARENT_BG = "transparent_bg"
        const val AD_TYPE_COVER = "cover"
        const val AD_TYPE_FULL_COVER = "fullCover"
        const val AD_TYPE_ORIGINAL = "original"
        const val AD_TYPE_BROADCAST = "broadcast"
        const val AD_TYPE_BROADCAST_PWD_CHANGE = "broadcastPwdChanged"
        const val AD_TYPE_MY_PAGE = "myPageBanner"
        const val AD_TYPE_BILL_PAYMENT = "billPayment"
        const val AD_TYPE_ACTIVITY_LIST = "activityList"
        const val AD_TYPE_GUESS_LIST = "guessList"
        const val AD_TYPE_BENEFIT_LIST = "benefitList"
        const val AD_TYPE_LIST_TOP = "activityListTop"
        const val AD_TYPE_MALL_HOME_TOP = "mallHomeTop"
    }
}
