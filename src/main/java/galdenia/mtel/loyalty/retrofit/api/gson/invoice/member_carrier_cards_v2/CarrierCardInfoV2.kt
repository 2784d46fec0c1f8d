/*
 * Gson-mapped response holding a member's carrier card list, progress and a reached flag for the
 * barcode carrier mission, an einv API stability flag with optional notice title and content, a
 * cards update time, and a carrier invalid flag.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson uses it, and
 * absent keys keep false, 0 or null.
 */
data class CarrierCardInfoV2(
    @SerializedName("carrier_cards")         var carrierCards: MutableList<CarrierCardsDTO>? = null,
    /**
     * 隨身條碼：已達任務條件。
     * */
    @SerializedName("barcode_carrier_mission_reached") val barcodeCarrierMissionReached: Boolean = false,
    /**
     * 累積條碼隨身條碼次數。
     * */
    @SerializedName("master_mission_progress") val masterMissionProgress: Int = 0,

    @SerializedName("einv_api_not_stable") val einvApiNotStable: Boolean = false,
    @SerializedName("einv_api_notice_title") val einApiNoticeTitle: String? = null,
    @SerializedName("einv_api_notice_content") val einvApiNoticeContent: String? = null,
    /**
     * 隨身條碼更新時間
     * */
    @SerializedName("carrier_cards_updated_at") val carrierCardsUpdatedAt: String? = null,

    @SerializedName("carrier_is_invalid") val carrierIsInvalid: Boolean = false
)
