package galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an absent value reads as null, false or zero; carrierCards and the
 * notice strings still need null checks.
 */
data class CarrierCardInfoV2(
    @b_2("carrier_cards")         var carrierCards: MutableList<CarrierCardsDTO>? = null,
    /**
     * 隨身條碼：已達任務條件。
     * */
    @b_2("barcode_carrier_mission_reached") val barcodeCarrierMissionReached: Boolean = false,
    /**
     * 累積條碼隨身條碼次數。
     * */
    @b_2("master_mission_progress") val masterMissionProgress: Int = 0,

    @b_2("einv_api_not_stable") val einvApiNotStable: Boolean = false,
    @b_2("einv_api_notice_title") val einApiNoticeTitle: String? = null,
    @b_2("einv_api_notice_content") val einvApiNoticeContent: String? = null,
    /**
     * 隨身條碼更新時間
     * */
    @b_2("carrier_cards_updated_at") val carrierCardsUpdatedAt: String? = null,

    @b_2("carrier_is_invalid") val carrierIsInvalid: Boolean = false
)
